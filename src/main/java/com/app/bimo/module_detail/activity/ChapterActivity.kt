/*
 * Shows a novel's chapter titles as a one-line-per-row list and opens the reader at the tapped
 * chapter. The RecyclerView is built in code and added to the layout's frame, not declared in the
 * layout. initData attaches the observer and then requests the chapters; each emission replaces
 * the adapter's whole list.
 */
package com.app.bimo.module_detail.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.databinding.ActivityChapterBinding
import com.app.bimo.module_detail.viewmodel.ChapterViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A novel's chapter list (extras "NovelId", "LatestChapterId"); a chapter opens in the reader. */
@Route(path = "/read/chapter")
class ChapterActivity : BaseVMActivity<ActivityChapterBinding, ChapterViewModel>() {
    override val layoutId = R.layout.activity_chapter
    override val vm: ChapterViewModel by viewModels()
    /**
     * A missing "NovelId" extra becomes an empty string, which is still passed both to getChapters
     * and to the reader route.
     */
    private val novelId by lazy { intent.getStringExtra("NovelId").orEmpty() }
    private val adapter = object : BaseQuickAdapter<ChapterBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: ChapterBean) {
            holder.setText(android.R.id.text1, item.chapterTitle)
        }
    }

    override fun initView() {
        ui.ivBack.setOnClickListener { finish() }
        ui.tvTitle.setText(R.string.detail_chapters)
        ui.flChapter.addView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        // The position is looked up in the adapter's current list, so the chapter id always comes
        // from the most recent setList.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/reader/page").withString("NovelId", novelId)
                .withString("ChapterId", adapter.getItem(position).chapterid).navigation(this)
        }
    }

    override fun initData() {
        vm.chaptersLiveData.observe(this) { adapter.setList(it.data) }
        // A missing "LatestChapterId" extra is sent as an empty string rather than null.
        vm.getChapters(novelId, intent.getStringExtra("LatestChapterId").orEmpty())
    }
}
