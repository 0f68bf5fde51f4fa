/*
 * Binds a layout whose root is a ConstraintLayout and that has no variables and no public views,
 * so only a pending-rebind flag is tracked. The constructor keeps the root in a private field,
 * marks the binding dirty and requests a rebind. executeBindings then clears the flag without
 * touching any view.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTypeBottomBindingImpl extends ItemTypeBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root view from binding slot 0; the superclass constructor receives no views, so the
     * reference is held here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits start set, so a pending rebind is reported from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public ItemTypeBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTypeBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as set without storing anything, which matches an
        // executeBindings that applies nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever schedules a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        // nothing is bound in this layout, only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
