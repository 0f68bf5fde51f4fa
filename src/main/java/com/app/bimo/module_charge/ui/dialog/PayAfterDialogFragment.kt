/*
 * Dialog shown for an OrderBean after a payment has been started. btnContinue and btnPaid both
 * call checkOrder with the order and close only from its callback, and btnPaid is also debounced
 * under TapPosition.PAY. btnReselect closes the dialog and posts "reselect" on the PAY_AFTER
 * LiveEventBus channel so other screens can react. Loading and login LiveData from the fragment's
 * own BookChargeViewModel drive a loading popup and the login prompt.
 */
package com.app.bimo.module_charge.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.app.bimo.library_common.base.BaseDialogFragment
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.util.DoubleUtils
import com.app.bimo.library_common.util.TapPosition
import com.app.bimo.module_charge.R
import com.app.bimo.module_charge.databinding.DialogPayAfterBinding
import com.app.bimo.module_charge.model.bean.OrderBean
import com.app.bimo.module_charge.viewmodel.BookChargeViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

class PayAfterDialogFragment(val orderBean: OrderBean) :
    BaseDialogFragment<DialogPayAfterBinding>() {
    override val layoutID: Int = R.layout.dialog_pay_after
    /**
     * viewModels scopes this instance to the fragment, so it is separate from any
     * BookChargeViewModel the calling screen holds.
     */
    val vm by viewModels<BookChargeViewModel>()

    override fun initEvent() {
        super.initEvent()
        ui.btnContinue.setOnClickListener {
            // The dialog stays open until checkOrder invokes this callback.
            vm.checkOrder(orderBean) {
                dismissAllowingStateLoss()
            }
        }
        ui.btnReselect.setOnClickListener {
            // The dialog is dismissed first and the event is posted after, and listeners on
            // EventBus.PAY_AFTER receive the literal string "reselect".
            dismissAllowingStateLoss()
            LiveEventBus.get<String>(EventBus.PAY_AFTER).post("reselect")
        }
        ui.btnPaid.setOnClickListener {
            // Repeated taps within DoubleUtils' PAY window are dropped, so checkOrder is not fired
            // twice.
            if (DoubleUtils.isFastDoubleClick(TapPosition.PAY)) {
                return@setOnClickListener
            }
            vm.checkOrder(orderBean) {
                dismissAllowingStateLoss()
            }
        }
        ui.ivClose.setOnClickListener {
            // The close icon is the way out because setCancelable(false) in onStart blocks both
            // the back key and outside taps.
            dialog?.dismiss()
        }
    }

    override fun initEventBus() {
        super.initEventBus()
        vm.loadingLiveData.observe(this) {
            // A null or empty message hides the popup, and any other text shows it with that text.
            showLoadingPopupDialog(!it.isNullOrEmpty(), it)
        }
        vm.loginLiveData.observe(this) {
            // Any emission prompts login, and the emitted value itself is ignored.
            UserHelper.needLoginNoSkipPage(requireActivity())
        }
    }

    override fun initImmersionBar() {
        dialog?.let {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            // A ColorDrawable with no colour is transparent, so only the layout's own background
            // shows.
            window.setBackgroundDrawable(ColorDrawable())
        }
        // This is applied on every onStart, so the dialog stays non-cancelable after it returns
        // from the background.
        setCancelable(false)
    }
}
