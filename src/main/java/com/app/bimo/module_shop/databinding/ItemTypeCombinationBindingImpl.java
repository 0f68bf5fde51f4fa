/*
 * Concrete binding for the two-list module. The constructor maps a four-slot array: the root at 0,
 * the title TextView at 1 by tag, and the lists at 2 and 3 by id. It then clears their tags and
 * marks the binding dirty. setTitle, called directly or through setVariable, stores the title,
 * sets bit 0x1 and asks for a rebind. executeBindings later takes and clears the bits under the
 * lock and writes the title into the TextView.
 */
package com.app.bimo.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.module_shop.BR;
import com.app.bimo.module_shop.R;

/**
 * Binds the module title (slot 1, by tag); the lists are found by id.
 */
public class ItemTypeCombinationBindingImpl extends ItemTypeCombinationBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor reads: rv_top goes to
        // 2 and rv_bottom to 3.
        sViewsWithIds.put(R.id.rv_top, 2);
        sViewsWithIds.put(R.id.rv_bottom, 3);
    }
    @NonNull
    private final TextView mboundView1;
    // dirty flags: 0x1 title, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemTypeCombinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTypeCombinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the bottom list first, so slot 3 (rv_bottom) comes before
        // slot 2 (rv_top).
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write the title, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 alone already makes executeBindings rewrite the title,
            // because it tests the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves this binding unchanged.
        if (BR.title != variableId) return false;
        // A value that is not a String throws ClassCastException here.
        setTitle((String) variable);
        return true;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen together under the lock, so a setTitle after this point sets
            // its bit again and leaves the binding pending.
            mDirtyFlags = 0;
        }
        // Either bit redraws the title. After construction the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the text is set; after a setTitle they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
    }
}
