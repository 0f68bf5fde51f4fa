/*
 * Shows the shelf list and sends each tap either to the reader or to the view model's selection,
 * depending on select mode. loadBookshelf fills novelsLive, and its observer replaces the
 * adapter's whole list. Changes to select mode only redraw the rows. Deletion starts from a
 * CLICK_BTN_DELETE event, not from this fragment's own views.
 */
package com.app.bimo.bookshelf.ui

import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.R
import com.app.bimo.bookshelf.adapter.BookShelfAdapter
import com.app.bimo.bookshelf.viewmodel.BookShelfViewModel
import com.app.bimo.databinding.FragmentBookshelfBinding
import com.app.bimo.library_common.base.BaseVMFragment
import com.app.bimo.library_common.constant.EventBus
import com.jeremyliao.liveeventbus.LiveEventBus

/** The bookshelf tab: tap opens the reader, long press enters select mode (tap then toggles). */
@Route(path = "/module_bookshelf/BookShelfFragment")
class BookShelfFragment : BaseVMFragment<FragmentBookshelfBinding, BookShelfViewModel>() {
    /**
     * The view model is scoped to the host activity rather than to this fragment, so the
     * activity's delete bar sees the same selection.
     */
    override val vm: BookShelfViewModel by activityViewModels()
    override val layoutID: Int = R.layout.fragment_bookshelf

    /**
     * This is lazy because vm cannot be read before the fragment is attached.
     */
    private val adapter by lazy { BookShelfAdapter(vm) }

    override fun immersionBarEnabled(): Boolean = false

    override fun initView() {
        // The adapter can only be attached after initialization has inflated the binding.
        ui.rv.adapter = adapter
    }

    override fun initEvent() {
        adapter.setOnItemClickListener { _, _, position ->
            val novelId = adapter.getItem(position).novelid
            if (vm.isSelectLive.value == true) vm.select(novelId)
            else ARouter.getInstance().build("/reader/page").withString("NovelId", novelId).navigation(requireContext())
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            vm.select(adapter.getItem(position).novelid)
            // Returning true consumes the long press, so it is not also handled as a click.
            true
        }
    }

    override fun initEventBus() {
        vm.novelsLive.observe(viewLifecycleOwner) { adapter.setList(it.data) }
        // Every row must rebind to show or hide its checkbox, so the whole list is redrawn and not
        // a single item.
        vm.isSelectLive.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        LiveEventBus.get<Any>(EventBus.CLICK_BTN_DELETE).observe(viewLifecycleOwner) { vm.delete() }
        // The event's value is ignored; any post reloads the shelf.
        LiveEventBus.get<Boolean>(EventBus.REFRESH_BOOKSHELF_RECOMMEND).observe(viewLifecycleOwner) { vm.loadBookshelf() }
    }

    // Also on return from the reader or a book's page, which may have changed the shelf.
    override fun onResume() {
        super.onResume()
        vm.loadBookshelf()
    }
}
