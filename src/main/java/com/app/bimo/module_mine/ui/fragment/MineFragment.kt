/*
 * Builds the personal center screen: a header whose VIP and coin-balance areas are shown or hidden
 * by the app's function config switches, and a vertical list of entries whose taps route to other
 * modules. The list contents and the click handler both depend on the task center switch.
 * initRvData puts the welfare entry first only when that switch is on, and the handler maps
 * positions by offsets from welfareIndex, so the two must stay in the same order. On every resume
 * the fragment may ask for location permission and, when online, refreshes the user info that the
 * bound layout reads through vm.
 */
package com.app.bimo.module_mine.ui.fragment

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.base.BaseVMFragment
import com.app.bimo.library_common.binding.onSingleClick
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.decoration.LinearSpacingItemDecoration
import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.library_common.ext.getCompatDrawable
import com.app.bimo.library_common.ext.dpToPx
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.util.ARouteUtil
import com.app.bimo.library_common.util.DoubleUtils
import com.app.bimo.library_common.util.PermissionUtils
import com.app.bimo.library_common.util.SystemUtil
import com.app.bimo.library_common.util.TapPosition
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.databinding.FragmentMineBinding
import com.app.bimo.module_mine.model.bean.MineHomeBean
import com.app.bimo.module_mine.ui.adapter.UserListAdapter
import com.app.bimo.module_mine.viewmodel.MineViewModel
import com.blankj.utilcode.util.NetworkUtils

/**
 * 个人中心 Fragment
 * 展示用户信息及个人中心入口列表
 */
@Route(path = "/module_mine/home")
class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {

    /** 个人中心入口列表适配器 */
    private val mAdapter: UserListAdapter by lazy { UserListAdapter(vm) }

    /** 个人中心入口数据列表 */
    private val list = ArrayList<MineHomeBean>()

    /** 福利中心入口在列表中的索引：任务中心开关开启时居首位（0），否则不显示（-1） */
    private val welfareIndex: Int =
        if (functionShowConfig?.taskCenterSwitch == 1) {
            // Evaluated once when the fragment object is constructed, not per view. For example,
            // with the switch on, position 0 is welfare and 1 is footprint; with it off (-1),
            // position 0 maps to welfareIndex + 1, the footprint entry.
            0
        } else {
            -1
        }

    /** 功能配置开关 */
    private val functionShowConfig get() = AppConfigHelper.appConfig.functionShowConfig


    /** 尚未申请过定位权限时，附带权限说明申请定位权限 */
    private fun applyPositionPermissions() {
        // The permission dialog is shown only while the stored preference flag is still false;
        // with the flag set, resumes skip the request entirely.
        if (!BaseApplication.instance.getPrefBoolean(PreferKey.IS_APPLIED_POSITION_PERMISSION, false)) {
            // The result callback is empty, so the outcome of the request is not handled here.
            PermissionUtils.requestPermissions(
                requireContext(),
                PermissionUtils.PERMISSION_POSITION_GROUP,
                getString(R.string.position_permission_statement, "\u7b14\u58a8\u6587\u5b66")
            ) { }
        }
    }


    /**
     * Scoped to this fragment through viewModels(); mAdapter is lazy, so it receives this instance
     * on first use rather than at construction.
     */
    override val vm: MineViewModel by viewModels()

    override val layoutID: Int = R.layout.fragment_mine

    /**
     * 初始化 RecyclerView（垂直列表）
     * 隐藏 VIP 与书币余额时无需边距；否则设置 16dp 的外边距
     */
    private fun initRecyclerView() {
        val layoutParams = ui.userRv.layoutParams as ConstraintLayout.LayoutParams
        // All four margins follow the same flag: 0dp when the VIP and coin balance are hidden,
        // otherwise 16dp. The top value is later replaced by setListTopMargin.
        layoutParams.marginEnd = if (vm.isHideVipBookCoinBalance) 0.dpToPx else 16.dpToPx
        layoutParams.marginStart = if (vm.isHideVipBookCoinBalance) 0.dpToPx else 16.dpToPx
        layoutParams.topMargin = if (vm.isHideVipBookCoinBalance) 0.dpToPx else 16.dpToPx
        layoutParams.bottomMargin = if (vm.isHideVipBookCoinBalance) 0.dpToPx else 16.dpToPx
        // The params are reassigned so the view picks up the changed margins.
        ui.userRv.layoutParams = layoutParams

        ui.userRv.layoutManager = LinearLayoutManager(ui.userRv.context)
        // Draws a 0.5dp divider in the line color between rows.
        ui.userRv.addItemDecoration(
            LinearSpacingItemDecoration(
                SystemUtil.dip2px(requireContext(), 0.5f),
                getCompatColor(R.color.line),
                false,
                16.dpToPx
            )
        )
        ui.userRv.adapter = mAdapter
    }

    /**
     * 根据功能开关控制相关 View 的显示/隐藏
     */
    private fun initFunctionShowStatus() {
        // VIP 开通入口开关
        ui.clOpenVip.visibility = if (functionShowConfig?.vipSwitch == 1) View.VISIBLE else View.GONE
        // The VIP icon shares the VIP switch with the open-VIP block, so both appear or disappear
        // together.
        ui.ivVip.visibility = if (functionShowConfig?.vipSwitch == 1) View.VISIBLE else View.GONE
        // 书币余额开关
        ui.clDeal.visibility = if (functionShowConfig?.bookcoinBalanceSwitch == 1) View.VISIBLE else View.GONE
    }

    /**
     * 填充个人中心入口列表数据
     * 福利中心入口按任务中心开关决定是否展示
     */
    private fun initRvData() {
        // The list lives on the fragment object, so this guard stops a later initData call from
        // appending a second copy of every entry.
        if (list.size <= 0) {

            // Added first so that its index is 0, matching welfareIndex when the switch is on.
            if (functionShowConfig?.taskCenterSwitch == 1) {
                list.add(
                    MineHomeBean(
                        getString(R.string.welfare_center),
                        getCompatDrawable(R.drawable.welfare)
                    )
                )
            }

            list.add(
                MineHomeBean(
                    getString(R.string.read_footprint),
                    getCompatDrawable(R.drawable.footprint)
                )
            )
            list.add(
                MineHomeBean(
                    getString(R.string.my_comment),
                    getCompatDrawable(R.drawable.comment)
                )
            )
            list.add(
                MineHomeBean(
                    getString(R.string.read_preference),
                    getCompatDrawable(R.drawable.preference)
                )
            )
            list.add(
                MineHomeBean(
                    getString(R.string.complaint_feedback),
                    getCompatDrawable(R.drawable.complaint_feedback)
                )
            )
            list.add(
                MineHomeBean(
                    getString(R.string.setting),
                    getCompatDrawable(R.drawable.setting)
                )
            )
            // Hands the filled list to the adapter. The order of the adds above is the order the
            // click handler's offsets assume.
            mAdapter.setList(list)
        }
    }

    /**
     * 根据 VIP 开通入口与交易入口的显示状态，动态调整列表顶部外边距
     */
    private fun setListTopMargin() {
        val layoutParams = ui.userRv.layoutParams as ConstraintLayout.LayoutParams
        val vipPartVisibility = ui.clOpenVip.visibility
        val dealPartVisibility = ui.clDeal.visibility
        // Reads the visibilities set in initFunctionShowStatus, so it must run after it. When both
        // blocks are GONE the list gets 26dp above it; if either is visible, it gets 16dp.
        val marginTop = if (vipPartVisibility == View.GONE
            && dealPartVisibility == View.GONE
        ) 26 else 16
        layoutParams.topMargin = marginTop.dpToPx
        ui.userRv.layoutParams = layoutParams
    }

    /**
     * VIP 文字点击提示
     * - 已开通 VIP：Toast 展示 VIP 到期提示
     * - 未开通：直接跳转充值页面
     */
    private fun tipVipExpire() {
        // When there is no user yet or the user is not VIP, it falls through to the charge page.
        if (vm.user.value != null && vm.user.value?.isVip == 1) {
            // The tip text comes from the current user value held by vm.
            val content = vm.user.value?.vipTips.toString()
            toastOnUi(content)
        } else {
            ARouteUtil.router("/module_charge/book_charge")
        }
    }

    override fun initData() {
        setNavigationBarColor(R.color.colorNavigation)
        // Gives the bound layout access to the view model, so header fields update from its data.
        ui.vm = vm
        initRvData()
    }

    override fun initEvent() {
        // 设置按钮
        ui.vGoSetting.onSingleClick {
            ARouteUtil.router("/module_setting/home")
        }

        // 下拉刷新用户信息
        ui.srl.setOnRefreshListener {
            // The refresh indicator is closed at once instead of after the user info request
            // completes.
            ui.srl.finishRefresh()
            vm.refreshUserInfo()
        }
        // 进入书币账户页面
        ui.vBookCoinTicket.onSingleClick {
            ARouteUtil.router("/module_mine/account")
        }
        // 登录入口：未登录时跳转登录（不自动跳转目标页）
        ui.tvLogin.onSingleClick {
            UserHelper.needLoginNoSkipPage(requireContext())
        }
        // 充值入口
        ui.tvCharge.onSingleClick {
            ARouteUtil.router("/module_charge/book_charge")
        }
        // VIP 开通入口
        ui.clOpenVip.onSingleClick {
            ARouteUtil.router("/module_charge/book_charge")
        }
        // VIP 到期提示文字
        ui.tvVipExpire.onSingleClick {
            tipVipExpire()
        }

        // 个人中心列表点击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == welfareIndex) { // 福利中心
                // Each branch compares position with welfareIndex plus a fixed offset, so the same
                // handler works whether or not the welfare entry is at the top.
                ARouteUtil.router("/module_mine/WelfareActivity")
            } else if (position == welfareIndex + 1) { // 阅读足迹
                // Rapid repeat taps on this entry are dropped silently; each entry passes its own
                // TapPosition key, and showToast is false so no message appears.
                if (DoubleUtils.isFastDoubleClick(TapPosition.MINE_FOOTPRINT, showToast = false)) {
                    return@setOnItemClickListener
                }
                ARouteUtil.router(requireContext(), "/module_mine/footprint")
            } else if (position == welfareIndex + 2) { // 我的评论
                if (DoubleUtils.isFastDoubleClick(TapPosition.MINE_COMMENT, showToast = false)) {
                    return@setOnItemClickListener
                }
                // Goes through the login helper with the target route instead of routing directly.
                UserHelper.needLoginSkipPage(requireContext(), "/module_mine/MyCommentActivity")
            } else if (position == welfareIndex + 3) { // 阅读偏好
                if (DoubleUtils.isFastDoubleClick(TapPosition.MINE_LIKE, showToast = false)) {
                    return@setOnItemClickListener
                }
                ARouteUtil.router(requireContext(), "/module_mine/like")
            } else if (position == welfareIndex + 4) { // 投诉反馈
                if (DoubleUtils.isFastDoubleClick(TapPosition.MINE_FEEDBACK, showToast = false)) {
                    return@setOnItemClickListener
                }
                ARouteUtil.router(requireContext(), "/module_mine/feedback")
            } else if (position == welfareIndex + 5) { // 设置
                if (DoubleUtils.isFastDoubleClick(TapPosition.SETTING_HOME, showToast = false)) {
                    return@setOnItemClickListener
                }
                ARouteUtil.router(requireContext(), "/module_setting/home")
            }
        }
    }

    override fun initView() {
        initRecyclerView()
        initFunctionShowStatus()
        // The order matters here. setListTopMargin reads the visibilities set just before and
        // overwrites the top margin from initRecyclerView.
        setListTopMargin()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the preference check inside limits it to when the flag is
        // still false.
        applyPositionPermissions()
        // 联网时刷新用户信息
        if (NetworkUtils.isConnected()) {
            vm.refreshUserInfo()
        }
        setStatusBarBackground(true)
    }
}
