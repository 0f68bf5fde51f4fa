/*
 * Binds dialog_recharge: the background follows isNight, and clicking the TextView in slot 1 calls
 * pay() on the current vm. setIsNight sets a dirty bit and asks for a rebind, while setVm only
 * stores. So executeBindings recolours the root on an isNight change or a full rebind, and sets
 * the click listener only on full rebinds.
 */
package com.app.bimo.module_charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_charge.BR;
import com.app.bimo.module_charge.R;

public class DialogRechargeBindingImpl extends DialogRechargeBinding implements com.app.bimo.module_charge.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the clickable TextView, 2 rv_pay and 3 rv_combo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pay, 2);
        sViewsWithIds.put(R.id.rv_combo, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // 0x1 isNight, 0x2 full rebind (vm is read only on click)
    private long mDirtyFlags = -1L;

    public DialogRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes rvCombo before rvPay, so slot 3 goes first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback2 = new com.app.bimo.module_charge.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind that the constructor's call sets.
                mDirtyFlags = 0x2L;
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
        // Only isNight and vm are accepted; BR.item and the rest return false.
        if (BR.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.app.bimo.module_charge.viewmodel.BookChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isNight);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.app.bimo.module_charge.viewmodel.BookChargeViewModel Vm) {
        // No rebind is requested, so a changed vm is seen at the next click.
        this.mVm = Vm;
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
        // 0x3 covers isNight (0x1) and full rebind (0x2). safeUnbox turns null into false, so a
        // null or false isNight gives pageBackground and true gives readMenuBackground.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isNight ? R.color.readMenuBackground : R.color.pageBackground
            this.mboundView0.setBackgroundColor(ViewDataBinding.safeUnbox(mIsNight) ? getColorFromResource(mboundView0, R.color.readMenuBackground) : getColorFromResource(mboundView0, R.color.pageBackground));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes, so only a full rebind sets it.
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.app.bimo.module_charge.viewmodel.BookChargeViewModel vm = mVm;
        // With no vm set the click does nothing. sourceId is ignored, since only one listener
        // exists.
        if (vm != null) {
            vm.pay();
        }
    }
}
