/*
 * Binds each Item into an item_combo row and styles it as checked or unchecked by comparing it
 * with selectCombo on the BookChargeViewModel passed in. The selection lives in that shared view
 * model rather than in the adapter. RechargeDialog's click handlers change it and call
 * notifyDataSetChanged so that every row is restyled.
 */
package com.app.bimo.module_charge.ui.adapter

import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.module_charge.R
import com.app.bimo.module_charge.databinding.ItemComboBinding
import com.app.bimo.module_charge.model.bean.Item
import com.app.bimo.module_charge.viewmodel.BookChargeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ComboAdapter(private val vm: BookChargeViewModel, private val isNight: Boolean = false) :
    BaseQuickAdapter<Item, BaseDataBindingHolder<ItemComboBinding>>(R.layout.item_combo) {
    override fun convert(holder: BaseDataBindingHolder<ItemComboBinding>, item: Item) {

        holder.dataBinding?.item = item
        holder.dataBinding?.isNight = isNight
        // The first bound combo becomes the selection when nothing is selected yet
        if (vm.selectCombo == null) {
            // Because this runs during binding, the adopted combo is whichever row binds first,
            // which after setList is usually position 0.
            vm.selectCombo = item
        }
        // In the checked style the background and money colour are the same in both modes; only
        // the tvBookCoinTicket colour follows isNight.
        if (vm.selectCombo == item) {
            holder.dataBinding?.clMain?.setBackgroundResource(R.drawable.charge_combo_checked_background)
            holder.dataBinding?.tvMoney?.setTextColor(getCompatColor(context, R.color.charge_checked_money))
            holder.dataBinding?.tvBookCoinTicket?.setTextColor(
                if (isNight) getCompatColor(context, R.color.charge_checked_content_night) else getCompatColor(
                    context,
                    R.color.charge_checked_content
                )
            )
        } else {
            // In the unchecked style both the background and the tvBookCoinTicket colour follow
            // isNight, while the money colour does not.
            holder.dataBinding?.clMain?.setBackgroundResource(
                if (isNight) R.drawable.charge_combo_unchecked_background_night else R.drawable.charge_combo_unchecked_background
            )
            holder.dataBinding?.tvMoney?.setTextColor(getCompatColor(context, R.color.charge_unchecked_money))
            holder.dataBinding?.tvBookCoinTicket?.setTextColor(
                if (isNight) getCompatColor(context, R.color.charge_unchecked_content_night) else getCompatColor(
                    context,
                    R.color.charge_unchecked_content
                )
            )
        }


        // Applies the item and isNight bindings now rather than on the next frame, so a recycled
        // row does not briefly show its previous item.
        holder.dataBinding?.executePendingBindings()
    }


}
