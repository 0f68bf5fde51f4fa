/*
 * Declares the binding of one top-up order row: four text views and an item variable that holds a
 * ChargeBean.
 */
package com.app.bimo.module_mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.module_mine.model.bean.ChargeBean;

public abstract class ItemChargeBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView datePayTypeTv;
    @NonNull public final AppCompatTextView descriptionTv;
    @NonNull public final AppCompatTextView orderStatusTv;
    @NonNull public final AppCompatTextView priceTv;
    /**
     * Starts as null and changes only through setItem; getItem returns the last one set.
     */
    @Bindable
    protected ChargeBean mItem;

    /**
     * Views come in alphabetical order of their names; all four are AppCompatTextView, so a
     * swapped argument would still compile.
     */
    protected ItemChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView datePayTypeTv, AppCompatTextView descriptionTv, AppCompatTextView orderStatusTv,
        AppCompatTextView priceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePayTypeTv = datePayTypeTv;
        this.descriptionTv = descriptionTv;
        this.orderStatusTv = orderStatusTv;
        this.priceTv = priceTv;
    }

    public abstract void setItem(@Nullable ChargeBean item);

    @Nullable
    public ChargeBean getItem() {
        return mItem;
    }
}
