/*
 * Binds the foreground ad layout, which has no variables, so its work is limited to mapping views
 * at construction and tracking one dirty bit. The public constructor maps the view tree into a
 * two-slot array, and the private constructor unpacks it and passes the container to the
 * superclass. invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_common.R;

/**
 * A binding with no variables: the root is slot 0 and the ad container, found by id, slot 1.
 */
public class ActivityForegroundAdBindingImpl extends ActivityForegroundAdBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Null because the layout includes no other layouts, so mapBindings has no nested bindings
        // to build.
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.fl_container, 1);

    }

    // views

    @NonNull

    private final android.widget.FrameLayout mboundView0;

    // runtime flag

    private long mDirtyFlags = -1L;

    public ActivityForegroundAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // The count 2 must equal the highest slot plus one; an array too small for a mapped slot
        // would fail when mapBindings fills it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2,

                sIncludes, sViewsWithIds));

    }

    private ActivityForegroundAdBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        super(bindingComponent, root, 0,

                (android.widget.FrameLayout) bindings[1]);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];

        // The root's binding tag is cleared once it is mapped, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Replaces the initial -1 with the single real bit; executeBindings resets it to 0,
            // after which hasPendingBindings returns false.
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

            // There is nothing to push into views, so clearing the flag under the lock is the
            // whole pass.
            mDirtyFlags = 0;

        }

    }

}
