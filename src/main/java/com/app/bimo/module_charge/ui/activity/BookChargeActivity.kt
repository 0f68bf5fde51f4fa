/*
 * Shows a recharge screen where the user picks a payment method, then a package, and starts a
 * payment through PayManager. initData copies the routed referer and relaid into the view model
 * and requests the charge items. The chargeList observer fills the payment-method row and loads
 * the package grid from the method marked isDefault == 1. Picking another method swaps the grid
 * and clears the chosen package. Event-bus messages and orderData then switch the isPaying and
 * canClickPay flags around each payment call.
 */
package com.app.bimo.module_charge.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.app.utils.PayManager
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.decoration.GridSpacingItemDecoration
import com.app.bimo.library_common.decoration.LinearSpacingItemDecoration
import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.library_common.ext.getDpToPx
import com.app.bimo.library_common.ext.visible
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.helper.http.ErrorCallback
import com.app.bimo.library_common.helper.http.Status
import com.app.bimo.library_common.util.PermissionUtils
import com.app.bimo.library_common.util.SystemUtil
import com.app.bimo.module_charge.R
import com.app.bimo.module_charge.databinding.ActivityBookChargeBinding
import com.app.bimo.module_charge.model.bean.Item
import com.app.bimo.module_charge.model.bean.PayComboBean
import com.app.bimo.module_charge.ui.adapter.ComboAdapter
import com.app.bimo.module_charge.ui.adapter.PayWayAdapter
import com.app.bimo.module_charge.ui.dialog.PayAfterDialogFragment
import com.app.bimo.module_charge.viewmodel.BookChargeViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/*
*   充值界面
*
* */
@Route(path = "/module_charge/book_charge")
class BookChargeActivity : BaseVMActivity<ActivityBookChargeBinding, BookChargeViewModel>(),
    ErrorCallback {
    override val vm: BookChargeViewModel by viewModels()
    /**
     * Both adapters are created lazily on first use and receive vm, whose selectCombo and
     * selectPayWay fields the click handlers in initEvent update.
     */
    private val comboAdapter by lazy { ComboAdapter(vm) }
    private val payWayAdapter by lazy { PayWayAdapter(vm) }

    //上报入口类型
    @Autowired(name = "report_referer", desc = "上报入口类型")
    @JvmField
    var referer: Int = -1

    //上报相关id
    @Autowired(name = "report_relation_id", desc = "上报相关id")
    @JvmField
    var relaid: String? = null

    override val layoutId: Int = R.layout.activity_book_charge

    override fun initData() {
        ui.vm = vm
        // referer and relaid are copied before getChargeItems runs, so vm already holds them for
        // the first load.
        vm.referer = referer
        vm.relaid = relaid
        LogUtils.e("入口类型=$referer,$relaid")

        ui.callback = this
        //规则部分
        initRuleContent()
        vm.getChargeItems()
    }

    override fun initEvent() {
        //充值项目相关
        comboAdapter.setOnItemClickListener { adapter, _, position ->
            vm.selectCombo = adapter.getItem(position) as Item
            // The whole list is redrawn, so both the old and the new selection are refreshed.
            comboAdapter.notifyDataSetChanged()
        }
        //支付方式
        payWayAdapter.setOnItemClickListener { adapter, _, position ->
            vm.selectPayWay = adapter.getItem(position) as PayComboBean
            payWayAdapter.notifyDataSetChanged()
            // Clearing selectCombo before swapping in the new method's items means no package from
            // the previous method stays selected.
            vm.selectCombo = null
            comboAdapter.setList(vm.selectPayWay?.item)
        }
    }

    override fun initEventBus() {
        registerObserver()
        // Each loginLiveData emission passes this activity to UserHelper.needLoginNoSkipPage.
        vm.loginLiveData.observe(this) { UserHelper.needLoginNoSkipPage(this) }
    }

    override fun initView() {
        initToolbar()
        initRecyclerView()
    }


    /*
    * 初始化RecycleView 设置LayoutManager和Adapter
    * */
    private fun initRecyclerView() {
        ui.rvPayWay.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Horizontal row of payment methods with 20 dp between items.
            addItemDecoration(LinearSpacingItemDecoration(getDpToPx(20), 0, false))
            adapter = payWayAdapter
        }
        ui.rvChargeCombo.apply {
            layoutManager = GridLayoutManager(context, 3)
            // Three-column package grid with 14 dp spacing.
            addItemDecoration(GridSpacingItemDecoration(3, SystemUtil.dip2px(this@BookChargeActivity, 14f), false))
            adapter = comboAdapter
        }
    }


    /*
    * 初始化规则部分字符串
    * */
    private fun initRuleContent() {
        // The expiry and working-time values are read from AppConfigHelper.appConfig when this
        // runs. Tapping the service number passes it to PermissionUtils.checkCallPhone.
        SpanUtils.with(ui.tvRuleContent)
            .appendLine(getString(R.string.charge_rule_one))
            .setBullet(getCompatColor(R.color.textDefault), getDpToPx(2), getDpToPx(9))
            .appendLine(getString(R.string.charge_rule_two) + AppConfigHelper.appConfig.giftCoinExpire + getString(R.string.charge_rule_three))
            .setBullet(getCompatColor(R.color.textDefault), getDpToPx(2), getDpToPx(9))
            .setForegroundColor(getCompatColor(R.color.textDefault))
            .append(getString(R.string.charge_rule_four))
            .setBullet(getCompatColor(R.color.textDefault), getDpToPx(2), getDpToPx(9))
            .append(AppConfigHelper.appConfig.customerServiceTel.toString())
            .setForegroundColor(getCompatColor(R.color.textAccent))
            .setClickSpan(getCompatColor(R.color.textAccent), false) {
                PermissionUtils.checkCallPhone(this, AppConfigHelper.appConfig.customerServiceTel)
            }
            .append(getString(R.string.charge_rule_five))
            .appendLine()
            .appendLine(getString(R.string.charge_rule_six) + AppConfigHelper.appConfig.companyWorkingTime)
            .setForegroundColor(getCompatColor(R.color.textDefault))
            .setBullet(getCompatColor(R.color.textDefault), getDpToPx(2), getDpToPx(9))
            .create()
    }



    /*
    * 初始化Toolbar
    * */
    private fun initToolbar() {
        setSupportToolbar(ui.toolbar.toolbar)
        ui.toolbar.tvTitle.text = getString(R.string.book_charge)
        ui.toolbar.toolbar.setNavigationIcon(R.drawable.back_b)
    }


    /*
    * 注册观察者
    * */
    private fun registerObserver() {
        LiveEventBus.get(EventBus.RESET_PAY_STATUS, Boolean::class.java)
            .observeSticky(this, Observer {
                vm.isPaying.postValue(false)
            })
        LiveEventBus.get(EventBus.PAY_SUCCESS, Bundle::class.java).observe(this, Observer {
            // The user refresh runs in its own coroutine, so the list check below does not wait
            // for it.
            Coroutine.async { refreshUserAfterPay() }.start()
            // The list is reloaded only when its first item has isFirst == 1. An empty list
            // skips the reload.
            if (comboAdapter.data.isNotEmpty() && comboAdapter.data[0].isFirst == 1) {
                vm.getChargeItems()
            }
        })
        LiveEventBus.get(EventBus.PAY_BACK, Boolean::class.java).observe(this, Observer {
            // canClickPay is re-enabled on every PAY_BACK. The dialog opens only if an order has
            // already been received.
            vm.canClickPay.postValue(true)
            vm.orderData.value?.let {
                PayAfterDialogFragment(it)
                    .show(supportFragmentManager, "PayAfterDialogFragment")
            }
        })
        LiveEventBus.get(EventBus.CAN_CLICK_PAY, Boolean::class.java).observe(this, Observer {
            vm.canClickPay.postValue(it)
        })
        vm.loadingLiveData.observe(this) {
            // A non-empty message shows the loading view with that text. A null or empty one hides
            // it.
            showLoading(!it.isNullOrEmpty(), it)
        }
        //充值数据观察
        vm.chargeList.observe(this) {
            // Every state goes to ui.setResource, but only SUCCESS fills the lists. Example:
            // methods A (isDefault 0) and B (isDefault 1) put A and B in the row and B's items in
            // the grid. If no method is marked default, the grid is given null.
            ui.setResource(it)
            when (it.status) {
                Status.SUCCESS -> {
                    payWayAdapter.setList(it.data)
                    val list = it.data?.filter { it.isDefault == 1 }
                    comboAdapter.setList(list?.firstOrNull()?.item)
                    // The pay button is made visible 100 ms after a successful load.
                    ui.tvPay.postDelayed({
                        ui.tvPay.visible()
                    }, 100L)
                }
                else -> {}
            }
        }
        //充值结果监听
        vm.orderData.observe(this) {
            // Each order re-enables canClickPay 3500 ms later, whatever the payment does.
            ui.root.postDelayed({ vm.canClickPay.postValue(true) }, 3500)

            //调用支付
            if (it.payKey == "wechatPay") {
                PayManager.payByWx(this, it)
            } else if (it.payKey == "aliPay") {
                PayManager.payByAlipay(this, it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //电话权限回调
            256 -> {
                PermissionUtils.callPhoneWithPermission(
                    this,
                    AppConfigHelper.appConfig.customerServiceTel
                )
            }
        }
    }

    /*
        * 出现网络和数据错误时的重拾操作
        * */
    override fun retry() {
        // Repeats the same load that initData starts.
        vm.getChargeItems()
    }


}
