/*
 * Bottom sheet for choosing a pay way and a combo. Its two adapters share selection state through
 * one BookChargeViewModel. initData fills the pay-way row and, from the default pay way, the combo
 * grid. Picking a pay way clears selectCombo and swaps the grid's list, while picking a combo only
 * moves the selection. When built with no pay ways, as through the no-arg constructor, the sheet
 * observes chargeList and fetches items itself. On orderData it starts payment through PayManager
 * and then closes.
 */
package com.app.bimo.module_charge.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bimo.app.utils.PayManager
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.base.BaseBottomSheetDialogFragment
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.decoration.LinearSpacingItemDecoration
import com.app.bimo.library_common.ext.getDpToPx
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.module_charge.R
import com.app.bimo.module_charge.databinding.DialogRechargeBinding
import com.app.bimo.module_charge.model.bean.Item
import com.app.bimo.module_charge.model.bean.PayComboBean
import com.app.bimo.module_charge.ui.adapter.ComboAdapter
import com.app.bimo.module_charge.ui.adapter.PayWayAdapter
import com.app.bimo.module_charge.viewmodel.BookChargeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

/**
 * pays is a var because loadPays replaces it with the fetched list.
 */
class RechargeDialog(private var pays: List<PayComboBean>, val vm: BookChargeViewModel) :
    BaseBottomSheetDialogFragment<DialogRechargeBinding>() {
    /** For the route /module_charge/recharge (ARouter needs it): the sheet loads its pay ways and pays by itself. */
    constructor() : this(emptyList(), BookChargeViewModel(BaseApplication.instance))

    override val layoutID: Int = R.layout.dialog_recharge

    /**
     * This is read once when the sheet is constructed, so a change to the preference while it is
     * open does not restyle either adapter.
     */
    val isNight =
        getPrefBoolean(BaseApplication.instance, PreferKey.NightMode, false)
    private val comboAdapter by lazy {
        ComboAdapter(
            vm,
            isNight
        )
    }
    private val payWayAdapter by lazy {
        PayWayAdapter(
            vm,
            isNight
        )
    }

    override fun initData() {
        // An empty list switches to loading. Once chargeList delivers a non-empty list, pays is
        // replaced and initData runs again, this time taking the fill path.
        if (pays.isEmpty()) return loadPays()
        payWayAdapter.setList(pays)
        // Only a pay way with isDefault == 1 fills the combo grid. With none, the grid stays empty
        // until a pay way is picked.
        val defaultPay = pays.filter {
            it.isDefault == 1
        }
        // When several pay ways have isDefault == 1, only the first one's items fill the grid.
        comboAdapter.setList(defaultPay.firstOrNull()?.item)
    }

    private fun loadPays() {
        // A null or empty data list is ignored. Each later non-empty emission reruns initData and
        // resets both lists.
        vm.chargeList.observe(this) { r -> r.data?.takeIf { it.isNotEmpty() }?.let { pays = it; initData() } }
        vm.loginLiveData.observe(this) { UserHelper.needLoginNoSkipPage(requireActivity()) }
        vm.orderData.observe(this) {
            // Any payKey other than "wechatPay" goes to payByAlipay, and the sheet closes right
            // after the call.
            if (it.payKey == "wechatPay") PayManager.payByWx(requireActivity(), it) else PayManager.payByAlipay(requireActivity(), it)
            dismissAllowingStateLoss()
        }
        vm.getChargeItems()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initEvent() {
        super.initEvent()
        comboAdapter.setOnItemClickListener { adapter, _, position ->
            vm.selectCombo = adapter.getItem(position) as Item
            // Every row's style depends on selectCombo, so all rows are redrawn rather than just
            // the two that changed.
            comboAdapter.notifyDataSetChanged()
        }
        payWayAdapter.setOnItemClickListener { adapter, _, position ->
            vm.selectPayWay = adapter.getItem(position) as PayComboBean
            payWayAdapter.notifyDataSetChanged()
            // Switching the pay way resets the combo selection and reloads its combos
            vm.selectCombo = null
            comboAdapter.setList(vm.selectPayWay?.item)
            comboAdapter.notifyDataSetChanged()
        }
    }

    override fun initImmersionBar() {
        // Dark status-bar text is used in day mode; the NightMode preference is read again here
        // rather than taken from isNight.
        ImmersionBar.with(this)
            .reset()
            .statusBarDarkFont(
                !getPrefBoolean(
                    BaseApplication.instance,
                    PreferKey.NightMode,
                    false
                )
            )
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .navigationBarColor(R.color.readMenuBackground)
            .init()
    }

    override fun initView() {
        ui.isNight = isNight
        ui.vm = vm
        ui.rvPay.apply {
            // Pay ways scroll in one horizontal row with 20dp spacing.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    getDpToPx(20),
                    0,
                    false
                )
            )
            adapter = payWayAdapter

        }
        ui.rvCombo.apply {
            // Combos sit in a three-column grid with 10dp spacing.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(3, getDpToPx(10f), false))
            adapter = comboAdapter
        }
    }

    override fun immersionBarEnabled() = true
    override fun onStart() {
        super.onStart()
        (dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) as View).background =
            ColorDrawable(Color.TRANSPARENT)
        // Measure unconstrained so the sheet opens at the content's full height
        view?.measure(0, 0)
        val behavior = BottomSheetBehavior.from(view?.parent as View)
        // The peek height is the content's measured height, so the collapsed sheet shows
        // everything; it falls back to 0 if there is no view.
        behavior.peekHeight = view?.measuredHeight ?: 0
    }
}
