/*
 * Applies a PayComboBean and a night flag to the pay-way row. The icon is loaded and shown only
 * when the item has one, the name text is set, and the name color switches between two color
 * resources by night mode. Each setter stores its value, marks its own bit (0x1 for isNight, 0x2
 * for item) and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views tied to the set bits; the 0x4 bit from invalidateAll forces both groups.
 */
package com.app.bimo.module_charge.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.binding.ImageBinding;
import com.app.bimo.library_common.binding.ViewBinding;
import com.app.bimo.module_charge.BR;
import com.app.bimo.module_charge.R;

public class ItemPayWayBindingImpl extends ItemPayWayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ItemPayWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root clMain, 1 is ivIcon and 2 is tvPayName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    private ItemPayWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clMain.setTag(null);
        this.ivIcon.setTag(null);
        this.tvPayName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls under both the 0x5 and 0x6 masks, so a full rebind recolors the
                // name and also reloads the icon and text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.app.bimo.module_charge.model.bean.PayComboBean) variable);
        }
        else if (BR.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.app.bimo.module_charge.model.bean.PayComboBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item changes use bit 0x2, so only the icon and name block (mask 0x6) runs again and
            // the color is left as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Night changes use bit 0x1, so only the color block (mask 0x5) runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isNight);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.String itemPayName = null;
        int tvPayNameTextColor = 0;
        com.app.bimo.module_charge.model.bean.PayComboBean item = mItem;
        boolean hasItemIcon = false;
        boolean safeUnboxIsNight = false;
        java.lang.String itemIcon = null;

        // safeUnbox turns a null isNight into false, so an unset flag gives the pay_way_text color
        // and true gives textCCC.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isNight
                isNight = mIsNight;


            // read isNight != null ? isNight : false
            safeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // read isNight != null ? isNight : false ? R.color.textCCC : R.color.pay_way_text
        tvPayNameTextColor = safeUnboxIsNight ? (ViewDataBinding.getColorFromResource(tvPayName, R.color.textCCC)) : (ViewDataBinding.getColorFromResource(tvPayName, R.color.pay_way_text));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves both name and icon null, which clears the name text and hides
                // the icon.
                if (item != null) {
                    // read Item.payName
                    itemPayName = item.getPayName();
                    // read Item.icon
                    itemIcon = item.getIcon();
                }


                // read !TextUtils.isEmpty(Item.icon)
                hasItemIcon = !TextUtils.isEmpty(itemIcon);
        }
        // loadImage is still called with a null or empty icon before showHide hides the view;
        // TextUtils.isEmpty treats null and empty alike.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBinding.loadImage(this.ivIcon, itemIcon);
            ViewBinding.showHide(this.ivIcon, hasItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayName, itemPayName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvPayName.setTextColor(tvPayNameTextColor);
        }
    }
}
