/*
 * Shows titled lists whose rows follow the list LiveData of a MineListViewModel. The base activity
 * sets up the toolbar and the RecyclerView in initView and observes vm.list in initEventBus. Each
 * subclass supplies its view model and a TextRowAdapter that turns an item into a title, a second
 * line and an action, and calls vm.load() in initData. Footprint rows delete through their action,
 * comment rows have no action, and a tap on a preference row flips it and saves the whole list.
 */
package com.app.bimo.module_mine.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.model.bean.BookBean
import com.app.bimo.library_common.model.bean.MyCommentBean
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.databinding.ActivityMineListBinding
import com.app.bimo.module_mine.databinding.HeaderUserLikeBinding
import com.app.bimo.module_mine.model.bean.UserLikeBean
import com.app.bimo.module_mine.ui.adapter.TextRowAdapter
import com.app.bimo.module_mine.viewmodel.FootprintViewModel
import com.app.bimo.module_mine.viewmodel.MineListViewModel
import com.app.bimo.module_mine.viewmodel.MyCommentViewModel
import com.app.bimo.module_mine.viewmodel.UserLikeViewModel

/** A titled list whose rows are the view model's list. */
abstract class MineListActivity<T, VM : MineListViewModel<T>>(private val titleRes: Int) : BaseVMActivity<ActivityMineListBinding, VM>() {
    override val layoutId = R.layout.activity_mine_list

    /**
     * Subclasses build it in a property initializer, so it exists by the time initView attaches it
     * to the RecyclerView.
     */
    abstract val adapter: TextRowAdapter<T>

    override fun initView() {
        setSupportToolbar(ui.toolbar.toolbar)
        ui.toolbar.tvTitle.setText(titleRes)
        ui.rv.layoutManager = LinearLayoutManager(this)
        ui.rv.adapter = adapter
    }

    override fun initEventBus() {
        // Each value the view model posts replaces every row, so a delete or a reload shows up as
        // a fresh list.
        vm.list.observe(this) { adapter.setList(it) }
    }
}

/** Reading history; each row can be deleted. */
@Route(path = "/module_mine/footprint")
class FootprintActivity : MineListActivity<BookBean, FootprintViewModel>(R.string.read_footprint) {
    override val vm: FootprintViewModel by viewModels()

    /**
     * The second line falls back to the author name when the chapter title is empty. The action
     * text is never null, so every row shows the delete action.
     */
    override val adapter = TextRowAdapter<BookBean> { arrayOf(it.novelName, it.chapterTitle.ifEmpty { it.authorName }, getString(R.string.delete)) }

    override fun initEvent() {
        adapter.addChildClickViewIds(R.id.tv_action)
        // Only taps on tv_action delete. The row disappears only after the server call succeeds,
        // because the view model rewrites its list at that point.
        adapter.setOnItemChildClickListener { _, _, position -> vm.delete(adapter.getItem(position)) }
    }

    override fun initData() {
        vm.load()
    }
}

@Route(path = "/module_mine/MyCommentActivity")
class MyCommentActivity : MineListActivity<MyCommentBean.Item, MyCommentViewModel>(R.string.my_comment) {
    override val vm: MyCommentViewModel by viewModels()

    /**
     * A null action hides tv_action, so these rows offer no action. The second line is the novel
     * name and the time joined by two spaces.
     */
    override val adapter = TextRowAdapter<MyCommentBean.Item> { arrayOf(it.content, "${it.novelName}  ${it.createTime}", null) }

    override fun initData() {
        vm.load()
    }
}

/** The categories of the user's channel; a tap likes or unlikes one and saves. */
@Route(path = "/module_mine/like")
class UserLikeActivity : MineListActivity<UserLikeBean, UserLikeViewModel>(R.string.read_preference) {
    override val vm: UserLikeViewModel by viewModels()

    /**
     * The action slot shows the "liked" text only when isLike is 1; any other value gives null,
     * which hides it.
     */
    override val adapter = TextRowAdapter<UserLikeBean> { arrayOf(it.categoryName, null, if (it.isLike == 1) getString(R.string.liked) else null) }

    override fun initEvent() {
        // The header occupies adapter position 0, which shifts every item's adapter position by
        // one.
        adapter.addHeaderView(HeaderUserLikeBinding.inflate(layoutInflater).apply { titleTv.setText(R.string.like_tip) }.root)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).apply { isLike = 1 - isLike }
            // The click position counts data items only, while notifyItemChanged needs the adapter
            // position, which includes headers. With one header, item 0 is redrawn at adapter
            // position 1.
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            // Every tap sends the full set of liked categories again, not only the one that
            // changed.
            vm.save()
        }
    }

    override fun initData() {
        vm.load()
    }
}
