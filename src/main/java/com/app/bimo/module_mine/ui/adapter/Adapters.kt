/*
 * Adapters for the mine module's lists and tab pages. The three BaseQuickAdapter subclasses bind
 * one item per row in convert. TabPageAdapter serves the fragments already held in its TabPageBean
 * list.
 */
package com.app.bimo.module_mine.ui.adapter

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.databinding.ItemChargeBinding
import com.app.bimo.module_mine.model.bean.ChargeBean
import com.app.bimo.module_mine.model.bean.MineHomeBean
import com.app.bimo.module_mine.model.bean.TabPageBean
import com.app.bimo.module_mine.viewmodel.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The Mine tab's entries: icon and title. */
class UserListAdapter(@Suppress("UNUSED_PARAMETER") vm: MineViewModel) :
    BaseQuickAdapter<MineHomeBean, BaseViewHolder>(R.layout.item_mine_text) {
    override fun convert(holder: BaseViewHolder, item: MineHomeBean) {
        holder.getView<TextView>(R.id.tv_title).apply {
            text = item.title
            // The icon is drawn at the start side at its intrinsic size, and no other side gets a
            // drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.leftImage, null, null, null)
        }
    }
}

/** Rows of item_mine_text; [row] gives an item's title, second line and action (null hides them). */
class TextRowAdapter<T>(private val row: (T) -> Array<String?>) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_mine_text) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // Destructuring reads entries 0 to 2 of the array, so row must return at least three
        // entries or an index exception is thrown.
        val (title, sub, action) = row(item)
        // Rows are recycled, so visibility is set in both directions: null hides a view, and
        // non-null text shows it again. A reused row that hid tv_sub earlier shows it once sub is
        // present.
        holder.setText(R.id.tv_title, title).setText(R.id.tv_sub, sub).setGone(R.id.tv_sub, sub == null)
            .setText(R.id.tv_action, action).setGone(R.id.tv_action, action == null)
    }
}

class ChargeAdapter : BaseQuickAdapter<ChargeBean, BaseDataBindingHolder<ItemChargeBinding>>(R.layout.item_charge) {
    override fun convert(holder: BaseDataBindingHolder<ItemChargeBinding>, item: ChargeBean) {
        // When the holder has no binding, nothing is set. executePendingBindings applies the item
        // right away, so a recycled row does not keep showing its old item until the next frame.
        holder.dataBinding?.run {
            this.item = item
            executePendingBindings()
        }
    }
}

class TabPageAdapter(fm: FragmentManager, private val pages: ArrayList<TabPageBean>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size

    /**
     * The same fragment instance stored in the bean is handed out; the pager asks for it only when
     * it has no fragment yet for that position.
     */
    override fun getItem(position: Int) = pages[position].fragment

    override fun getPageTitle(position: Int) = pages[position].title
}
