/*
 * Renders each comment row for a list of CommentBean items, binding the comment to the row layout.
 * Each row gets its own SecondaryCommentAdapter for replies: at most three replies are shown, with
 * a "view all replies" footer once the reply count is over three. Tapping a reply or that footer
 * opens the comment detail route. Like taps go to a callback the owner sets through onLike. A
 * payload rebind with REFRESH_LIKE only rebinds the comment, so the reply list is not rebuilt.
 */
package com.app.bimo.module_detail.adapter

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.app.bimo.library_common.model.bean.CommentBean
import com.app.bimo.library_common.util.ARouteUtil
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.databinding.ItemCommentBinding
import com.app.bimo.module_detail.databinding.ItemFindMoreCommentBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CommentAdapter : BaseQuickAdapter<CommentBean, BaseDataBindingHolder<ItemCommentBinding>>(R.layout.item_comment) {

    /**
     * Passes the comment id to the book comment detail route under the key "BundleBookCommentId".
     * Both the reply rows and the footer lead here.
     */
    private fun openCommentDetail(comment: CommentBean) {
        val bundle = Bundle()
        bundle.putString("BundleBookCommentId", comment.commentId)
        ARouteUtil.router(context, "/read/bookCommentDetail", bundle) //打开评论
    }

    companion object {
        const val REFRESH_LIKE = 0
    }

    /**
     * Starts as a no-op, so like taps do nothing until onLike is called.
     */
    private var onLikeClick: (CommentBean, position: Int) -> Unit = { _, _ -> }

    /**
     * Returns the adapter itself so the call can be chained where the adapter is built.
     */
    fun onLike(onLikeClick: (CommentBean, position: Int) -> Unit): CommentAdapter {
        this.onLikeClick = onLikeClick
        return this
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemCommentBinding>,
        item: CommentBean
    ) {
        // Rows without a data binding are left unbound.
        val bind = holder.dataBinding ?: return
        bind.comment = item

        val replyList = item.replyList
        // The reply list is hidden when replyList is null or empty; in that case no reply adapter
        // is attached.
        bind.rvReply.isVisible = !(replyList == null || replyList.isEmpty())
        if (replyList != null) {
            // A null replyNum counts as 0. For example, replyNum 10 with five loaded replies shows
            // three rows plus the footer "查看共10条回复". A replyNum of 3 or less takes the else
            // branch, which lists every loaded reply with no footer.
            if ((item.replyNum ?: 0) > 3 && replyList.isNotEmpty()) {
                val firstThreeReplies = replyList.subList(0, minOf(3, replyList.size)) // Get the first three replies
                val secondaryCommentAdapter = SecondaryCommentAdapter(firstThreeReplies)

                val footerViewBinding = ItemFindMoreCommentBinding.inflate(
                    LayoutInflater.from(context), bind.rvReply, false
                )
                val channel = "bimo"
                if (channel.startsWith("doushu")) {
                    SpanUtils.with(footerViewBinding.text)
                        .append("查看共${item.replyNum}条回复")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_reply_other_content))
                        .append(" ")
                        .appendImage(R.drawable.ic_detail_more_reply, 2)
                        .create()
                } else {
                    SpanUtils.with(footerViewBinding.text)
                        .append("查看共${item.replyNum}条回复")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_32629E))
                        .append(" ")
                        .appendImage(R.drawable.ic_detail_more_reply, 2)
                        .create()
                }

                // Adding the footer to the adapter
                secondaryCommentAdapter.addFooterView(footerViewBinding.root)

                // Setting click listeners for both the text and the entire adapter item
                footerViewBinding.text.setOnClickListener { openCommentDetail(item) }
                secondaryCommentAdapter.setOnItemClickListener { _, _, _ -> openCommentDetail(item) }

                // Setting the adapter to the RecyclerView
                bind.rvReply.adapter = secondaryCommentAdapter
            } else {
                // Every loaded reply is shown here, and tapping one opens the parent comment's
                // detail, not the reply's own.
                val secondaryCommentAdapter = SecondaryCommentAdapter(replyList)
                secondaryCommentAdapter.setOnItemClickListener { _, _, _ ->
                    openCommentDetail(item)
                }
                bind.rvReply.adapter = secondaryCommentAdapter
            }
        }


        // Taps on the like button within 800 ms of the last one are dropped. The position is
        // looked up when the tap happens, so it follows the current data rather than the position
        // at bind time.
        ClickUtils.applySingleDebouncing(bind.likeBtn, 800L) {
            onLikeClick.invoke(item, getItemPosition(item))
        }
        // The lin5 view is hidden only on the last row. With three comments, index 2 hides it.
        holder.setVisible(R.id.lin5, getItemPosition(item) != data.size - 1)

        bind.executePendingBindings()
    }

    /**
     * This is the partial rebind path, used when notifyItemChanged carries payloads. Each payload
     * is read as an Int.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemCommentBinding>,
        item: CommentBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val bind = holder.dataBinding ?: return
        payloads.forEach { payload ->
            when (payload as Int) {
                // Rebinding the comment refreshes the like state and leaves the reply adapter
                // untouched.
                REFRESH_LIKE -> {
                    bind.comment = item
                }
            }
        }
        bind.executePendingBindings()
    }


}
