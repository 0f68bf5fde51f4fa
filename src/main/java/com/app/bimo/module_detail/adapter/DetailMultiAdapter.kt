/*
 * Builds the book detail page as one list of typed sections. The itemType of each DetailMultiBean
 * picks a layout in init and a show method in convert. Type 0 is the book info, 4 the comments, 5
 * the author's other books, 6 the recommendations and 3 an ad. The comment, recommendation and
 * other-books sections each reuse a single lazily created inner adapter, so every rebind replaces
 * that adapter's list, footers and layout manager. Owners read commentAdapter and
 * recommondBookAdapter directly, register the "more comments" action with setOnMoreComment, and
 * can read title2TopHeight once the book info block has been laid out.
 */
package com.app.bimo.module_detail.adapter

import android.os.CountDownTimer
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.core.AdFactory
import com.app.bimo.library_common.ad.listener.AdListener
import com.app.bimo.library_common.model.bean.BookCommentBean
import com.app.bimo.library_common.model.bean.DetailMultiBean
import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.databinding.ItemDetailAdBinding
import com.app.bimo.module_detail.databinding.ItemDetailMoreCommentBinding
import com.app.bimo.module_detail.databinding.ItemTypeDetailBinding
import com.app.bimo.module_detail.databinding.ItemTypeDetailCommentBinding
import com.app.bimo.module_detail.databinding.ItemTypeOtherNovelBinding
import com.app.bimo.module_detail.databinding.ItemTypeRecommendBinding
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DetailMultiAdapter :
    BaseMultiItemQuickAdapter<DetailMultiBean, BaseDataBindingHolder<ViewDataBinding>>() {

    //推荐图书
    val recommondBookAdapter by lazy {
        RecommondBookAdapter()
    }

    //评论列表
    val commentAdapter: CommentAdapter by lazy {
        CommentAdapter()
    }

    //TA的作品
    private val writeAdapter by lazy {
        WriteBookAdapter()
    }

    private var countDownTimer: CountDownTimer? = null
    private var isTaNovelExpand = false //是否展开
    private var onMoreComment: () -> Unit = {}

    /**
     * Stays 0 until the detail block has been bound and laid out; showDetail then sets it to the
     * height of clDetail.
     */
    var title2TopHeight = 0

    /**
     * Each key here must match a case in convert. Type 100 has no case, so its bottom layout is
     * shown as inflated with nothing bound.
     */
    init {
        addItemType(0, R.layout.item_type_detail)
        addItemType(4, R.layout.item_type_detail_comment)
        addItemType(5, R.layout.item_type_other_novel)
        addItemType(6, R.layout.item_type_recommend)
        addItemType(100, R.layout.item_type_bottom)
        addItemType(3, R.layout.item_detail_ad)
    }


    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DetailMultiBean
    ) {
        // Types without a case here are left unbound.
        when (item.itemType) {
            0 -> {
                showDetail(holder, item)
            }

            4 -> {
                showComment(holder, item)
            }

            5 -> {
                showTaNovel(holder, item)
            }

            6 -> {
                showRecommond(holder, item)
            }
            3 -> {
                showAd(holder, item)
            }
        }
    }

    private fun showAd(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DetailMultiBean
    ){
        // The cast assumes type 3 rows use item_detail_ad. The context must be an
        // AppCompatActivity, or the cast on the next line throws. A new AdFactory with an empty
        // listener shows the book detail ad in flAd on every bind.
        val bind = holder.dataBinding as ItemDetailAdBinding
        AdFactory(
            context as AppCompatActivity, AdPosition.BOOK_DETAIL_AD,
            adListener = object : AdListener {}
        ).show(bind.flAd)
    }
    private fun showComment(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DetailMultiBean
    ) {
        // item.data must be a BookCommentBean for type 4 rows.
        val bind = holder.dataBinding as ItemTypeDetailCommentBinding
        val commentData = (item.data as BookCommentBean)
        bind.comment = commentData

        //更多评论按钮
        val footView by lazy {
            ItemDetailMoreCommentBinding.inflate(
                LayoutInflater.from(context),
                bind.rvComment, false
            )
        }

        footView.root.setOnClickListener { onMoreComment.invoke() }

        // Any footer from an earlier bind is removed first, because commentAdapter is shared and
        // would otherwise stack footers or keep a stale total. With total 25, only three comments
        // are listed under "查看全部25条评论".
        if (commentAdapter.hasFooterLayout()) {
            commentAdapter.removeAllFooterView()
        }
        // With a total of 0 no footer is added, so the empty view set below is all that shows.
        if (commentData.total > 0) {
            //显示更多评论
            footView.tvTip.text = "查看全部${commentData.total}条评论"
            commentAdapter.addFooterView(footView.root)
        }

        // A new layout manager is attached on each bind, and the shared commentAdapter moves to
        // this RecyclerView.
        bind.rvComment.layoutManager = LinearLayoutManager(context)
        bind.rvComment.adapter = commentAdapter
        commentAdapter.setEmptyView(R.layout.view_comment_empty)
        // At most the first three comments are listed; the footer total tells the user how many
        // exist.
        commentAdapter.setList(commentData.list.take(3))

        bind.executePendingBindings()
    }

    private fun showDetail(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DetailMultiBean
    ) {
        val detailBind = holder.dataBinding as ItemTypeDetailBinding

        detailBind.novel = item.data as NovelBean

        // The height is only known after the layout pass, so it is read in a posted runnable.
        detailBind.clDetail.post {
            title2TopHeight = detailBind.clDetail.height
        }

        //简介
        detailBind.summary.post {
            //判断简介省略号
            val lineCount = detailBind.summary.lineCount //行数
            val layout: Layout? = detailBind.summary.layout
            if (layout != null) {
                // An ellipsis count above zero on the last visible line means the summary was cut
                // off, so the expand tip is shown. For example, a six-line summary limited to
                // three lines has its ellipsis on line index 2.
                val count = layout.getEllipsisCount(lineCount - 1)
                holder.setVisible(R.id.tv_sumary_tip, count > 0)
                if (detailBind.tvSumaryTip.visibility == View.VISIBLE) {
                    ClickUtils.applySingleDebouncing(
                        arrayOf<View>(detailBind.summary, detailBind.tvSumaryTip), 0L
                    ) {
                        // maxLines of 3 means collapsed, so a tap expands to unlimited lines. The
                        // tip becomes INVISIBLE, which keeps its space. Any other value collapses
                        // back to 3 lines and shows the tip again. A debounce of 0 ms lets every
                        // tap through.
                        if (detailBind.summary.maxLines == 3) {
                            detailBind.summary.maxLines = Int.MAX_VALUE
                            detailBind.tvSumaryTip.visibility = View.INVISIBLE
                        } else {
                            detailBind.summary.maxLines = 3
                            detailBind.tvSumaryTip.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        detailBind.executePendingBindings()
    }


    /**
     * 推荐图书
     */
    private fun showRecommond(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DetailMultiBean
    ) {
        val bind = holder.dataBinding as ItemTypeRecommendBinding
        // item.data must be a list of NovelBean for type 6 rows; the cast is unchecked.
        val dataList = item.data as MutableList<NovelBean>

        // The recommendations are laid out four per row.
        bind.rvRecommond.layoutManager = GridLayoutManager(context, 4)
        bind.rvRecommond.adapter = recommondBookAdapter
        recommondBookAdapter.setList(dataList)
    }


    //TA的作品
    private fun showTaNovel(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DetailMultiBean
    ) {
        val bind = holder.dataBinding as ItemTypeOtherNovelBinding

        bind.rvWriteBook.layoutManager = LinearLayoutManager(context)
        bind.rvWriteBook.adapter = writeAdapter
        writeAdapter.setList(item.data as MutableList<NovelBean>)
    }

    /**
     * The stored callback runs when the "more comments" footer in the comment section is tapped.
     * Until this is set, taps do nothing.
     */
    fun setOnMoreComment(onMoreComment: (() -> Unit)) {
        this.onMoreComment = onMoreComment
    }
}
