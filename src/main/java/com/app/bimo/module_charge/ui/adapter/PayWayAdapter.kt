/*
 * Binds each PayComboBean into an item_pay_way row and marks the one held in selectPayWay on the
 * shared BookChargeViewModel as checked. While nothing is selected, the first bound row with
 * isDefault == 1 is adopted as the selection.
 */
package com.app.bimo.module_charge.ui.adapter

import com.app.bimo.module_charge.R
import com.app.bimo.module_charge.databinding.ItemPayWayBinding
import com.app.bimo.module_charge.model.bean.PayComboBean
import com.app.bimo.module_charge.viewmodel.BookChargeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PayWayAdapter(private val vm: BookChargeViewModel, private val isNight: Boolean = false) :
    BaseQuickAdapter<PayComboBean, BaseDataBindingHolder<ItemPayWayBinding>>(R.layout.item_pay_way) {
    override fun convert(holder: BaseDataBindingHolder<ItemPayWayBinding>, item: PayComboBean) {

        holder.dataBinding?.item = item
        holder.dataBinding?.isNight = isNight
        // The default pay way becomes the selection when nothing is selected yet
        if (vm.selectPayWay == null) {
            // Only the value 1 counts, so any other value leaves selectPayWay null and a later row
            // may still claim it.
            if (item.isDefault == 1) {
                vm.selectPayWay = item
            }
        }
        if (vm.selectPayWay == null) {
            holder.dataBinding?.clMain?.setBackgroundResource(
                if (item.isDefault == 1) R.drawable.pay_way_checked_background else if (isNight) R.drawable.charge_combo_unchecked_background_night else R.drawable.shape_rec_corners_5dp_stroke_eeeeee
            )
        } else {
            // Once a selection exists, only the row equal to selectPayWay gets
            // pay_way_checked_background, and every other row gets the night or day unchecked
            // background.
            holder.dataBinding?.clMain?.setBackgroundResource(
                if (vm.selectPayWay == item) R.drawable.pay_way_checked_background else if (isNight) R.drawable.charge_combo_unchecked_background_night else R.drawable.shape_rec_corners_5dp_stroke_eeeeee
            )
        }


        holder.dataBinding?.executePendingBindings()
    }


}
