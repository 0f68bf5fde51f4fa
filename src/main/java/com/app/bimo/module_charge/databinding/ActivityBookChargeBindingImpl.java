/*
 * Binds activity_book_charge. The constructor finds the root, the two included layouts and the
 * id-marked views, registers the included bindings, creates the pay click listener and marks
 * everything dirty. setCallback and setResource each set a dirty bit and ask for a rebind.
 * executeBindings then passes those values to the included default page, and sets the pay listener
 * only on a full rebind. A pay click reaches _internalCallbackOnClick, which uses whatever vm is
 * set at that moment.
 */
package com.app.bimo.module_charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.databinding.LayoutToolbarBinding;
import com.app.bimo.library_common.databinding.ViewDefaultPageBinding;
import com.app.bimo.module_charge.BR;
import com.app.bimo.module_charge.R;

public class ActivityBookChargeBindingImpl extends ActivityBookChargeBinding implements com.app.bimo.module_charge.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 the root, 1 the toolbar binding, 2 the FrameLayout holding 3 (the default
        // page binding), 4 to 6 the id-marked views, and 7 the pay TextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.app.bimo.library_common.R.layout.layout_toolbar});
        sIncludes.setIncludes(2,
            new String[] {"view_default_page"},
            new int[] {3},
            new int[] {com.app.bimo.library_common.R.layout.view_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pay_way, 4);
        sViewsWithIds.put(R.id.rv_charge_combo, 5);
        sViewsWithIds.put(R.id.tv_rule_content, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final ViewDefaultPageBinding mboundView21;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x2 callback, 0x4 resource, 0x8 full rebind (vm is read only on click)
    private long mDirtyFlags = -1L;

    public ActivityBookChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order, so the slots passed are 5, 4,
     * 1, 7 and 6.
     */
    private ActivityBookChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used for finding these views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ViewDefaultPageBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        setContainedBinding(this.toolbar);
        this.tvPay.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one used, and the click handler does not branch on it.
        mCallback1 = new com.app.bimo.module_charge.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 0x8. The included bindings keep dirty state of their own, so
                // they are invalidated too.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or either included one still has unbound changes.
        return toolbar.hasPendingBindings() || mboundView21.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.app.bimo.module_charge.viewmodel.BookChargeViewModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.app.bimo.library_common.helper.http.ErrorCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.app.bimo.library_common.helper.http.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.app.bimo.module_charge.viewmodel.BookChargeViewModel Vm) {
        // Stored with no dirty bit and no rebind; the next click simply sees the new value.
        this.mVm = Vm;
    }
    @Override
    public void setCallback(@Nullable com.app.bimo.library_common.helper.http.ErrorCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.app.bimo.library_common.helper.http.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running meanwhile leaves its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is callback (0x2) or full rebind (0x8), and 0xc is resource (0x4) or full rebind.
        // After only setResource, dirty is 0x4 and only the resource is passed on.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView21.setCallback(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView21.setResource(mResource);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is set on full rebinds only.
            this.tvPay.setOnClickListener(mCallback1);
        }
        // Included bindings run after this one has handed them their values.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView21);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm.pay() on the pay button; nothing while no vm is set
        com.app.bimo.module_charge.viewmodel.BookChargeViewModel vm = mVm;
        if (vm != null) {
            vm.pay();
        }
    }
}
