/*
 * Builds the book detail page from the view model's multi-type list and routes taps on its parts
 * to the chapter list, the comments, the charge page, other books and the ticket dialog. Each
 * detailListData emission updates the layout's page state and, once the load is no longer in
 * progress, ends the refresh; when data is null, the rows already shown stay. Back, share,
 * add-to-bookshelf and read are called from the binding's click listeners through the view
 * variable. The title appears in the toolbar based on how far the list has scrolled.
 */
package com.app.bimo.module_detail.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.ErrorCallback
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.helper.http.Status
import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.library_common.view.dialog.ShareContent
import com.app.bimo.library_common.view.dialog.ShareDialog
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.adapter.CommentAdapter
import com.app.bimo.module_detail.adapter.DetailMultiAdapter
import com.app.bimo.module_detail.databinding.ActivityDetailBinding
import com.app.bimo.module_detail.dialog.RecommendTicketDialog
import com.app.bimo.module_detail.viewmodel.DetailViewModel
import com.app.bimo.module_detail.viewmodel.like
import com.lxj.xpopup.XPopup

/** The book detail page: route extra "NovelId". */
@Route(path = "/read/bookDetail")
class DetailActivity : BaseVMActivity<ActivityDetailBinding, DetailViewModel>(), ErrorCallback {
    override val layoutId = R.layout.activity_detail
    override val vm: DetailViewModel by viewModels()
    /**
     * A missing "NovelId" extra becomes an empty string, and that value is used for every request
     * and route on this page.
     */
    private val novelId by lazy { intent.getStringExtra("NovelId").orEmpty() }
    private val adapter = DetailMultiAdapter()

    override fun initView() {
        ui.vm = vm
        ui.view = this
        ui.callback = this
        ui.rvDetail.layoutManager = LinearLayoutManager(this)
        ui.rvDetail.adapter = adapter
        // The title shows once the header has scrolled away.
        ui.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Compares the total scroll distance with the adapter's header height: for
                // example, 300 px scrolled past a 250 px header shows the name, and scrolling back
                // to 200 px hides it again.
                ui.tvNovelName.isVisible = rv.computeVerticalScrollOffset() > adapter.title2TopHeight
            }
        })
        ui.srl.setOnRefreshListener { retry() }
        // Only these three child ids reach the listener below; because the when has no other
        // branch, tv_user_vip is the id that falls to the charge route.
        adapter.addChildClickViewIds(R.id.cl_ticket, R.id.view_chapter, R.id.tv_user_vip)
        adapter.setOnItemChildClickListener { _, v, _ ->
            when (v.id) {
                R.id.cl_ticket -> showTicketDialog()
                // If the novel has not loaded yet, the latest chapter id is sent as null.
                R.id.view_chapter -> ARouter.getInstance().build("/read/chapter").withString("NovelId", novelId)
                    .withString("LatestChapterId", vm.novelData.value?.lastChapter?.chapterid).navigation(this)
                else -> ARouter.getInstance().build("/module_charge/book_charge").navigation(this)
            }
        }
        adapter.setOnMoreComment { ARouter.getInstance().build("/read/comment").withString("NovelId", novelId).navigation(this) }
        adapter.commentAdapter.onLike { comment, position ->
            vm.like(comment) { adapter.commentAdapter.notifyItemChanged(position, CommentAdapter.REFRESH_LIKE) }
        }
        // The item is cast to NovelBean, and its id opens another detail page on top of this one.
        adapter.recommondBookAdapter.setOnItemClickListener { bookAdapter, _, position ->
            ARouter.getInstance().build("/read/bookDetail").withString("NovelId", (bookAdapter.getItem(position) as NovelBean).novelid)
                .navigation(this)
        }
    }

    override fun initData() {
        vm.detailListData.observe(this) {
            ui.resource = it
            // Only a finished load, whether success or error, stops the refresh spinner; a loading
            // emission leaves it running.
            if (it.status != Status.LOADING) ui.srl.finishRefresh()
            // With null data the adapter is not touched, so the previous rows remain visible.
            it.data?.let(adapter::setList)
        }
        retry()
    }

    override fun retry() = vm.getData(novelId)

    fun share() {
        // Does nothing until the novel has loaded into novelData.
        val novel = vm.novelData.value ?: return
        XPopup.Builder(this).asCustom(
            ShareDialog(this, ShareContent.DETAIL, novel.novelName, novel.summary, novel.cover, novel.authorName,
                novel.novelid, novel.novelName, domain = RetrofitHelper.h5Host)
        ).show()
    }

    /**
     * The button is disabled only inside the success callback, so a failed add leaves it enabled
     * and tappable.
     */
    fun addBookshelf() = vm.addBookshelf(novelId) {
        toastOnUi(getString(R.string.detail_added))
        ui.addBtn.isEnabled = false
        ui.addBtn.setText(R.string.detail_on_shelf)
    }

    fun read() = ARouter.getInstance().build("/reader/page").withString("NovelId", novelId).navigation(this)

    private fun showTicketDialog() {
        // No user means zero tickets, which also makes the dialog's third argument false.
        val ticket = UserHelper.user?.ticket ?: 0
        // lateinit lets the vote callback dismiss the very dialog it is passed into; the callback
        // can only run after the assignment has completed.
        lateinit var dialog: RecommendTicketDialog
        dialog = RecommendTicketDialog(this, ticket, ticket > 0) {
            vm.vote(novelId) {
                toastOnUi(getString(R.string.detail_voted))
                dialog.dismiss()
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }
}
