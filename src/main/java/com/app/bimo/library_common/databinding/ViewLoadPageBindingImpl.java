/*
 * Handles the loading page, which binds no variables, so all it does is track dirty bits.
 * invalidateAll sets 0x1 and requests a rebind. executeBindings just clears the bits, after which
 * hasPendingBindings returns false.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewLoadPageBindingImpl extends ViewLoadPageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = null;

    }

    // views

    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // runtime flag

    private long mDirtyFlags = -1L;

    public ViewLoadPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // A single slot holds the root ConstraintLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1,

                sIncludes, sViewsWithIds));

    }

    private ViewLoadPageBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        super(bindingComponent, root, 0);

        this.rootLayout =

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Stays pending until executeBindings clears it.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Every id is reported as handled, but no value is stored.
        boolean variableSet = true;

        return variableSet;

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    public void executeBindings() {

        synchronized (this) {

            // There is nothing to apply, so clearing the bits is the whole pass.
            mDirtyFlags = 0;

        }

    }

}
