/*
 * Binds the overlay layout, whose FrameLayout root is slot 0 and tv_buy slot 1. The public
 * constructor collects both with mapBindings, and the private one passes tv_buy to the base class.
 * It then clears the root's tag and marks the binding dirty. With no variables, a rebind only
 * clears the flag.
 */
package com.app.bimo.module_read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.module_read.R;

/** A binding with no variables: the root is slot 0, tv_buy slot 1. */
public class ViewReadOtherBindingImpl extends ViewReadOtherBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_buy is the only view looked up by id, so it is slot 1.
        sViewsWithIds.put(R.id.tv_buy, 1);
    }
    // runtime flag
    private long mDirtyFlags = -1L;

    public ViewReadOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and tv_buy.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewReadOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the tv_buy view found by id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before the binding is recorded on it.
        setRootTag(root);
        // This marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the one flag used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The binding stays pending until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and its value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
