/*
 * Maps the title bar into two slots, the toolbar root and the title found by id, and hands both to
 * the superclass. With no variables, its only state is one dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. When this bar
 * is included in the web screen, that screen's invalidateAll and hasPendingBindings also reach
 * this class.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_common.R;

/**
 * A binding with no variables: the toolbar root is slot 0 and the title, found by id, slot 1.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.tv_title, 1);

    }

    // runtime flag

    private long mDirtyFlags = -1L;

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // The count 2 must cover slot 1, the title; mapping a further view would mean raising it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2,

                sIncludes, sViewsWithIds));

    }

    private LayoutToolbarBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        super(bindingComponent, root, 0,

                (androidx.appcompat.widget.Toolbar) bindings[0],

                (android.widget.TextView) bindings[1]);

        // The toolbar is also the root, so this clears the root's binding tag before setRootTag
        // records this binding on it.
        this.toolbar.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // This single bit is the only state; executeBindings resets it to 0.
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
