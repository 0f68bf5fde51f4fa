/*
 * Binds each NovelBean in the quick adapter's data to an item_book_list row by handing the book to
 * the row's data binding.
 */
package com.app.bimo.module_shop.adapter

import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.module_shop.R
import com.app.bimo.module_shop.databinding.ItemBookListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RankAdapter : BaseQuickAdapter<NovelBean, BaseDataBindingHolder<ItemBookListBinding>>(R.layout.item_book_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemBookListBinding>, item: NovelBean) {
        holder.dataBinding?.run {
            novel = item
            // Applies the new book right away instead of on the next frame, so a recycled row is
            // not drawn with the previous book.
            executePendingBindings()
        }
    }
}
