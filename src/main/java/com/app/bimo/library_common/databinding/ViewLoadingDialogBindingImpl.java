/*
 * Binds the loading dialog layout, which has no variables. mapBindings puts the root LinearLayout
 * in slot 0 and finds the ProgressBar and TextView by id for slots 1 and 2, and these are handed
 * to the superclass fields. invalidateAll sets bit 0x1 and requests a rebind. executeBindings only
 * clears the bits, after which hasPendingBindings returns false.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_common.R;

public class ViewLoadingDialogBindingImpl extends ViewLoadingDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        // Maps view ids to slots: R.id.progress_bar to 1 and R.id.text_view to 2. Slot 0 is always
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.progress_bar, 1);

        sViewsWithIds.put(R.id.text_view, 2);

    }

    // runtime flag

    private long mDirtyFlags = -1L;

    public ViewLoadingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // Three slots, matching the root plus the two views listed by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,

                sIncludes, sViewsWithIds));

    }

    private ViewLoadingDialogBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        super(bindingComponent, root, 0,

                (android.widget.LinearLayout) bindings[0],

                (android.widget.ProgressBar) bindings[1],

                (android.widget.TextView) bindings[2]);

        // Only the root's tag is cleared, since the other two views are located by id.
        this.linearLayout.setTag(null);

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
