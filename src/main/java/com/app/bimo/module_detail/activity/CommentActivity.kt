/*
 * Lists a novel's comments with pull-to-refresh and load-more, and lets the user like a comment or
 * write a new one. The layout receives the view model, this activity and its retry callback as
 * binding variables. Each commentData emission updates the layout's page state, ends both the
 * refresh and the load-more animations, and replaces the list. retry reloads from the start, while
 * load-more asks for further comments.
 */
package com.app.bimo.module_detail.activity

import android.app.AlertDialog
import android.widget.EditText
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.ErrorCallback
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.adapter.CommentAdapter
import com.app.bimo.module_detail.databinding.ActivityCommentBinding
import com.app.bimo.module_detail.viewmodel.CommentViewModel
import com.app.bimo.module_detail.viewmodel.like

/** A novel's comments (route extra "NovelId"), with paging and publishing. */
@Route(path = "/read/comment")
class CommentActivity : BaseVMActivity<ActivityCommentBinding, CommentViewModel>(), ErrorCallback {
    override val layoutId = R.layout.activity_comment
    override val vm: CommentViewModel by viewModels()
    private val novelId by lazy { intent.getStringExtra("NovelId").orEmpty() }
    private val adapter = CommentAdapter()

    override fun initView() {
        ui.vm = vm
        ui.view = this
        ui.callback = this
        ui.avatar = UserHelper.user?.avatar
        // A like goes through the view model first; only after it succeeds is the one liked row
        // redrawn, using the REFRESH_LIKE payload instead of a full rebind.
        ui.rv.adapter = adapter.onLike { comment, position ->
            vm.like(comment) { adapter.notifyItemChanged(position, CommentAdapter.REFRESH_LIKE) }
        }
        ui.srl.setOnRefreshListener { retry() }
        ui.srl.setOnLoadMoreListener { vm.getComments(novelId, false) }
    }

    override fun initData() {
        vm.commentData.observe(this) {
            ui.resource = it
            ui.srl.finishRefresh()
            val data = it.data
            // Load-more is marked finished once the loaded count reaches the total, for example 20
            // of 20; null data also counts as having no more data to load.
            ui.srl.finishLoadMore(0, true, data == null || data.list.size >= data.total)
            adapter.setList(data?.list)
        }
        vm.getDetail(novelId)
        retry()
    }

    /**
     * The flag is true here and false for load-more; it is the only thing that tells the two calls
     * apart.
     */
    override fun retry() = vm.getComments(novelId, true)

    fun close() = finish()

    /**
     * Empty input is still passed to publish; the toast appears only if publish invokes its
     * callback.
     */
    fun showCommentDialog() {
        val input = EditText(this)
        AlertDialog.Builder(this).setTitle(R.string.comment_write).setView(input)
            .setPositiveButton(R.string.comment_send) { _, _ ->
                vm.publish(novelId, input.text.toString()) { toastOnUi(getString(R.string.comment_published)) }
            }.show()
    }
}
