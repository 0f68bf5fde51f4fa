/*
 * Shows one shop tab as a list of mixed recommendation modules, fetched with
 * vm.getRecommend(tabType) and put in the adapter whenever the observed data succeeds. Child views
 * in the modules open rank, classify or book list screens, and a continue-reading action opens the
 * reader or the bookshelf. Event bus messages can scroll the list to the top or start a refresh.
 * Setup runs on the first onResume only, because isLoad is never cleared, and the observers live
 * as long as the fragment. The banner runs only while the fragment is resumed.
 */
package com.app.bimo.module_shop.fragment

import android.view.View.DRAWING_CACHE_QUALITY_HIGH
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseVMFragment
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.constant.enums.ReportReferer
import com.app.bimo.library_common.helper.http.ErrorCallback
import com.app.bimo.library_common.helper.http.Status
import com.app.bimo.library_common.model.bean.RecommendBean
import com.app.bimo.library_common.model.bean.RecommendMultiBean
import com.app.bimo.library_common.model.bean.ReportBean
import com.app.bimo.library_common.util.JumpUtils
import com.app.bimo.module_shop.R
import com.app.bimo.module_shop.adapter.RecommendMultiAdapter
import com.app.bimo.module_shop.databinding.FragmentRecommendBinding
import com.app.bimo.module_shop.viewmodel.RecommendViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/module_bookstore/RecommendFragment")
class RecommendFragment : BaseVMFragment<FragmentRecommendBinding, RecommendViewModel>() {

    /**
     * Once true it stays true for this fragment instance, so the observer, the listeners and the
     * first load are set up only once.
     */
    private var isLoad = false

    /**
     * Sent unchanged to getRecommend on every load.
     */
    @Autowired(name = "BundleShopTabType", desc = "Tab类型", required = true)
    @JvmField
    var tabType = 1

    private val adapter: RecommendMultiAdapter by lazy { RecommendMultiAdapter() }

    override val vm: RecommendViewModel by viewModels()
    override val layoutID: Int = R.layout.fragment_recommend

    private fun initRv() {
        // Keeps up to 20 off-screen item views ready to reuse without rebinding.
        ui.rv.setItemViewCacheSize(20)
        ui.rv.setDrawingCacheEnabled(true)
        ui.rv.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH)
        ui.rv.layoutManager = LinearLayoutManager(requireContext())
        ui.rv.adapter = adapter
        adapter.addChildClickViewIds(
            R.id.iv_rank,
            R.id.iv_classify,
            R.id.tv_more,
            R.id.iv_end,
            R.id.iv_hot_search
        )
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_rank -> {
                    ARouter.getInstance().build("/module_bookstore/RankActivity").navigation()
                }

                R.id.iv_classify -> {
                    ARouter.getInstance().build("/module_bookclass/BookClassifyActivity")
                        .withBoolean("BundleShowBack", true).navigation()
                }

                R.id.iv_end -> {
                    ARouter.getInstance().build("/module_bookstore/RankActivity")
                        .withInt("BundleRankChildTab", 1)
                        .navigation()
                }

                R.id.iv_hot_search -> {
                    ARouter.getInstance().build("/module_bookstore/RankActivity")
                        .withInt("BundleRankChildTab", 3)
                        .navigation()
                }

                R.id.tv_more -> {
                    // The "more" button expects its item's moduleData to be a RecommendBean, and
                    // the cast throws for any other type.
                    val item = adapter.getItem(position) as RecommendMultiBean
                    val bean = item.moduleData as RecommendBean
                    ARouter.getInstance().build("/module_bookstore/BookListActivity")
                        .withString("BundleTitleName", bean.moduleName)
                        .withString("BundleModuleId", bean.moduleid)
                        .navigation()
                }
            }
        }
        // The handler fetches the saved reading log. An empty novelid routes to the bookshelf tab
        // of MainActivity, and any other value opens the reader on that novel. Each jump is
        // reported with the BANNER referer and the relation id.
        adapter.onContinuRead { relationid ->
            vm.getContinuRead {
                val url = if (it.readlog.novelid.isEmpty()) {
                    "android://${AppUtils.getAppPackageName()}/bimo/MainActivity?tabIndex=bookshelf"
                } else {
                    "android://${AppUtils.getAppPackageName()}/reader/page?NovelId=${it.readlog.novelid}"
                }
                JumpUtils.jumpPage(
                    ReportBean(
                        url,
                        ReportReferer.BANNER.referer, relationid.toString()
                    )
                )
            }
        }.onBannerClick {
            //只上报点击banner的页面和位置信息
            JumpUtils.reportJumpClick(it, 1)
        }

    }

    private fun loadData() {
        LogUtils.e("书城Tab类型：$tabType")
        vm.getRecommend(tabType)
    }

    private fun observerModule() {
        vm.moduleData.observe(this) {
            // Every state is handed to the binding, so the layout can show loading, error or empty
            // views. Only SUCCESS changes the list.
            ui.resource = it
            when (it.status) {
                Status.SUCCESS -> {
                    ui.srl.finishRefresh()
                    // The whole module list is replaced; this screen has no paging.
                    adapter.setList(it.data)
                }

                Status.ERROR -> {
                    ui.srl.finishRefresh()
                }

                Status.EMPTY -> {
                    ui.srl.finishRefresh()
                }

                else -> {}
            }
        }
    }

    private fun refresh() {
        // Pull-to-refresh reloads the entire tab with the same tabType.
        ui.srl.setOnRefreshListener {
            loadData()
        }
    }

    private fun retry() {
        ui.callback = object : ErrorCallback {
            override fun retry() {
                loadData()
            }
        }
    }

    override fun initEventBus() {
        //消息事件接收
        arrayOf(
            EventBus.SCROLL_TO_TOP_FOR_BOOKSTORE
        ).forEach { tag ->
            LiveEventBus.get(tag, Boolean::class.javaObjectType).observe(this) {
                // The isResumed check means only the tab in front reacts, even though every
                // RecommendFragment observes the same tag.
                if (isResumed) {
                    LogUtils.e("接收滚动=" + ui.rv.canScrollVertically(-1))
                    if (ui.rv.canScrollVertically(-1)) {//列表未在顶部时才滚动到顶部
                        ui.rv.smoothScrollToPosition(0)
                    }
                }
            }
        }
        arrayOf(
            EventBus.REFRESH_SHOP
        ).forEach { tag ->
            LiveEventBus.get(tag, Int::class.javaObjectType).observe(this) {
                // Starts the refresh at once, which calls the listener set in refresh(), so the
                // reload happens only after the first onResume has registered it.
                ui.srl.autoRefresh(0)
            }
        }
    }

    override fun initView() {
        super.initView()
        initRv()
    }

    override fun onPause() {
        super.onPause()
        // bannerView may still be null before any banner is bound, and then nothing stops or
        // starts.
        adapter.bannerView?.stop()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoad) {
            retry()
            observerModule()
            loadData()
            refresh()
            isLoad = true
        }
        // This call sits outside the isLoad guard, so the banner starts again on every resume.
        adapter.bannerView?.start()
    }

}
