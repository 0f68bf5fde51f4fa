/*
 * Binds each NovelBean to an item_write_book row through the layout's novel variable; items are
 * supplied later through the base adapter, since the constructor takes none.
 */
package com.app.bimo.module_detail.adapter

import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.databinding.ItemWriteBookBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class WriteBookAdapter :
    BaseQuickAdapter<NovelBean, BaseDataBindingHolder<ItemWriteBookBinding>>(
        R.layout.item_write_book
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemWriteBookBinding>, item: NovelBean) {
        holder.dataBinding?.apply {
            novel = item
            // Flushes the binding at once so a reused row shows the new novel straight away.
            executePendingBindings()
        }

        holder.itemView.setOnClickListener {
        }
    }
}
