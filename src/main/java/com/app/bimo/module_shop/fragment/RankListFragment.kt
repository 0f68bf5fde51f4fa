/*
 * Shows one tab of a rank list as a paged list of novels, fetched by rank type, channel and page
 * through the view model. Pull-to-refresh asks for page 1 and load-more asks for the next page. A
 * single observer merges each result into the kept rows and hands them to the adapter. All setup
 * waits for the first onResume after each onCreateView and uses the isLoad flag so it runs once
 * per created view.
 */
package com.app.bimo.module_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseVMFragment
import com.app.bimo.library_common.helper.http.ErrorCallback
import com.app.bimo.library_common.helper.http.Status
import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.module_shop.R
import com.app.bimo.module_shop.adapter.RankAdapter
import com.app.bimo.module_shop.databinding.FragmentRankListBinding
import com.app.bimo.module_shop.databinding.ViewRankHeadBinding
import com.app.bimo.module_shop.viewmodel.RankViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 排行榜列表对应每个tab
 */
@Route(path = "/module_bookstore/RankListFragment")
class RankListFragment : BaseVMFragment<FragmentRankListBinding, RankViewModel>() {

    /**
     * Set after the one-time setup in onResume and cleared in onCreateView, so a recreated view
     * gets fresh listeners and a fresh observer.
     */
    private var isLoad = false

    /**
     * Passed with tabChannel on every getRankList call.
     */
    @JvmField
    @Autowired(name = "BundleRankType")
    var type: String = "1"

    @JvmField
    @Autowired(name = "BundleRankTab", required = true, desc = "TAB对应的频道")
    var tabChannel: Int = 2

    /**
     * This is the page last asked for. For example, two load-mores take it from 1 to 3, a failed
     * third load-more takes it to 4 and back to 3, and a successful refresh sets it to 1.
     */
    private var page = 1

    private val rankAdapter: RankAdapter by lazy { RankAdapter() }

    /**
     * These are the rows gathered over all loaded pages, and the same list object is handed to the
     * adapter after each success.
     */
    private val data = mutableListOf<NovelBean>()

    private val rankHeadBinding: ViewRankHeadBinding by lazy {
        ViewRankHeadBinding.inflate(layoutInflater)
    }

    override val vm: RankViewModel by viewModels()
    override val layoutID: Int = R.layout.fragment_rank_list

    override fun immersionBarEnabled(): Boolean = false

    private fun bindData() {
        //仅doushu渠道使用榜单头部
        if ("bimo" == "doushu") {
            rankHeadBinding.lifecycleOwner = this
            rankHeadBinding.vm = vm
            rankHeadBinding.view = this
        }
    }

    private fun initRefreshAndMore() {
        ui.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                loadRankList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // page and the kept rows go back to page 1 only when it comes, so after a failed
                // refresh both stay and load-more goes on from them.
                vm.getRankList(type, tabChannel, 1)
            }
        })
    }

    private fun initRvRank() {
        if ("bimo" == "doushu") {
            rankAdapter.addHeaderView(rankHeadBinding.root)
        }

        ui.rvNovel.adapter = rankAdapter
        // Each tapped row is cast to NovelBean and its novelid opens the detail screen.
        rankAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            openDetail((item as NovelBean).novelid)
        }
    }

    private fun loadRankList() {
        vm.getRankList(type,tabChannel,page)
    }

    private fun registerObserver() {
        // The view is the lifecycle owner, so each created view has one observer, added through
        // the isLoad guard and removed with the view.
        vm.data.observe(viewLifecycleOwner) {
            ui.resource = it
            when (it.status) {
                Status.SUCCESS -> {
                    // Refresh state is read before finishRefresh is asked to end it, so a refresh
                    // result is known to be page 1.
                    if (ui.srl.isRefreshing) page = 1
                    ui.srl.finishRefresh()
                    ui.srl.finishLoadMore()
                    if (it.data.isNullOrEmpty()) {
                        // An empty or null page also marks the list as having no more data, and on
                        // page 1 it leaves the list empty after the clear.
                        ui.srl.finishLoadMoreWithNoMoreData()
                    }
                    // Page 1 replaces the rows kept so far; later pages are added after them.
                    if (page == 1) data.clear()
                    it.data?.let { data.addAll(it) }
                    rankAdapter.setList(data)
                }
                Status.ERROR -> {
                    // Only a failed load-more undoes the increment made in onLoadMore. A failed
                    // refresh leaves page as it was.
                    if(ui.srl.isLoading){
                        page--
                    }
                    ui.srl.finishRefresh(false)
                    ui.srl.finishLoadMore(false)
                }
                Status.EMPTY -> {
                    ui.srl.finishRefresh()
                    ui.srl.finishLoadMore()
                }
                else -> {}
            }
        }
    }

    /**
     * The error view's retry loads the current page again, and not page 1.
     */
    private fun retry() {
        ui.callback = object : ErrorCallback {
            override fun retry() {
                loadRankList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new view starts again from page 1.
        isLoad = false
        page = 1
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        if (!isLoad) {
            bindData()
            initRvRank()
            registerObserver()
            initRefreshAndMore()
            retry()
            // Runs after registerObserver, so the first result reaches the observer tied to this
            // view.
            loadRankList()
            isLoad = true
        }
    }

    /**
     * Opens the book detail screen with the id under the NovelId extra.
     */
    fun openDetail(novelId: String) {
        ARouter.getInstance().build("/read/bookDetail").withString("NovelId", novelId).navigation()
    }

}
