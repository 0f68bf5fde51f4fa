/*
 * Fills each shelf row from a NovelBean, reading select mode and the chosen ids from the shared
 * view model at bind time.
 */
package com.app.bimo.bookshelf.adapter

import android.widget.CheckBox
import com.app.bimo.R
import com.app.bimo.bookshelf.viewmodel.BookShelfViewModel
import com.app.bimo.library_common.model.bean.NovelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Shelf rows; in select mode each shows whether it is chosen. */
class BookShelfAdapter(private val vm: BookShelfViewModel) : BaseQuickAdapter<NovelBean, BaseViewHolder>(R.layout.item_bookshelf) {
    override fun convert(holder: BaseViewHolder, item: NovelBean) {
        holder.setText(R.id.tv_name, item.novelName).setText(R.id.tv_author, item.authorName)
            .setGone(R.id.cb, vm.isSelectLive.value != true)
        // The checked state is reset on every bind, so a recycled row never keeps another item's
        // tick.
        holder.getView<CheckBox>(R.id.cb).isChecked = item.novelid in vm.selected
    }
}
