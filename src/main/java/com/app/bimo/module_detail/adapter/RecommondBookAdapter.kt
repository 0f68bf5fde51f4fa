/*
 * Binds each NovelBean into an item_write_book cell by setting the cell's novel variable.
 */
package com.app.bimo.module_detail.adapter

import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.databinding.ItemWriteBookBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** Recommended books as cover-and-name cells, the same cells as the author's other works. */
class RecommondBookAdapter :
    BaseQuickAdapter<NovelBean, BaseDataBindingHolder<ItemWriteBookBinding>>(R.layout.item_write_book) {

    override fun convert(holder: BaseDataBindingHolder<ItemWriteBookBinding>, item: NovelBean) {
        holder.dataBinding?.apply {
            novel = item
            // Applies the new novel at once, so a recycled cell does not keep showing the previous
            // book until the next frame.
            executePendingBindings()
        }
    }
}
