/*
 * Binds one charge-record row to a ChargeBean. The row shows the creation time, description, a
 * currency-prefixed price, a status text and color, and an image view whose visibility flag
 * depends on the order type. setItem marks bit 0x1 and the constructor's invalidateAll marks 0x2.
 * executeBindings takes and clears the bits, and when either is set it re-reads the item and
 * updates every view. The bean itself is not observed, so changes inside the same ChargeBean
 * instance appear only after setItem or invalidateAll.
 */
package com.app.bimo.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_mine.BR;
import com.app.bimo.module_mine.R;
import com.app.bimo.module_mine.model.bean.ChargeBean;

public class ItemChargeBindingImpl extends ItemChargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root and the image view at slot 2 have no fields in the base class, so they are kept
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No id table is needed: all six slots are found through binding tags in the layout.
        sViewsWithIds = null;
    }

    public ItemChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.datePayTypeTv.setTag(null);
        this.descriptionTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.orderStatusTv.setTag(null);
        this.priceTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices, since every update in executeBindings is gated on mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.app.bimo.module_mine.model.bean.ChargeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.app.bimo.module_mine.model.bean.ChargeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an item set while views are updating triggers
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargeBean item = mItem;
        String itemPayName = null;
        String orderStatusText = null;
        String itemOrderPrice = null;
        String itemOrderPriceToString = null;
        String itemCreateTime = null;
        String itemDescription = null;
        int itemOrderType = 0;
        int itemOrderStatus = 0;
        boolean itemOrderTypeEq3 = false;
        boolean itemOrderStatusEq1 = false;
        int orderStatusTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the strings stay null and both ints stay 0. Status 0 then
                // picks the charge_fail text and the color_FF2525 color, and the price text
                // becomes "¥null".
                if (item != null) {
                    // read item.orderPrice
                    itemOrderPrice = item.getOrderPrice();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.orderType
                    itemOrderType = item.getOrderType();
                    // read item.orderStatus
                    itemOrderStatus = item.getOrderStatus();
                }


                // read ("¥") + (item.orderPrice)
                itemOrderPriceToString = ("¥") + (itemOrderPrice);


                // read item.orderType == 3
                itemOrderTypeEq3 = (itemOrderType) == (3);
                // read item.orderStatus == 1
                itemOrderStatusEq1 = (itemOrderStatus) == (1);
            // Bit 0x8 marks the status-1 branch. It is the only bit tested afterwards, gating the
            // payName read.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemOrderStatusEq1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Status 1 takes the textDefault color; any other status, including 0 from a null
                // item, takes color_FF2525.
                orderStatusTextColor = ViewDataBinding.getColorFromResource(orderStatusTv, itemOrderStatusEq1 ? R.color.textDefault : R.color.color_FF2525);

            // payName is read only when it will be shown, that is, on status 1.
            if ((dirtyFlags & 0x8L) != 0) {



                    if (item != null) {
                        // read item.payName
                        itemPayName = item.getPayName();
                    }
            }
            // For example, orderStatus 1 shows the item's payName, which may be null, while
            // orderStatus 2 shows the charge_fail string.
            if ((dirtyFlags & 0x3L) != 0) {

                    // read item.orderStatus == 1 ? item.payName : R.string.charge_fail
                    orderStatusText = itemOrderStatusEq1 ? itemPayName : (orderStatusTv.getResources().getString(R.string.charge_fail));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePayTypeTv, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, itemDescription);
            // Passes true only for orderType 3, so every other type, and a null item, gives the
            // image view false.
            com.app.bimo.library_common.binding.ViewBinding.showHide(this.mboundView2, itemOrderTypeEq3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusTv, orderStatusText);
            this.orderStatusTv.setTextColor(orderStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, itemOrderPriceToString);
        }
    }
}
