/*
 * Wires the rank list fragment's layout: the refresh layout and list are found by id, the included
 * default page's binding sits in slot 3, and each rebind pushes the callback and resource on to
 * that page. Each setter stores its value, sets its own dirty bit and requests a rebind;
 * executeBindings swaps the flags out under the lock, forwards only what changed, then runs the
 * page's pending work. Because the page is a contained binding, invalidation and the pending check
 * reach it as well.
 */
package com.app.bimo.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.library_common.databinding.ViewDefaultPageBinding;
import com.app.bimo.library_common.helper.http.ErrorCallback;
import com.app.bimo.library_common.helper.http.Resource;
import com.app.bimo.module_shop.BR;
import com.app.bimo.module_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Passes resource and callback on to the included default page (slot 3), which lies over the list.
 */
public class FragmentRankListBindingImpl extends FragmentRankListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the include sits directly under the root at index 0 and its binding lands in
        // slot 3, after the two id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_default_page"}, new int[] {3},
            new int[] {com.app.bimo.library_common.R.layout.view_default_page});
        sViewsWithIds = new SparseIntArray();
        // Refresh layout in slot 1 and list in slot 2; the casts in the private constructor rely
        // on this order.
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.rv_novel, 2);
    }
    @NonNull
    private final ViewDefaultPageBinding mboundView01;
    // dirty flags: 0x1 callback, 0x2 resource, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list first, hence slot 2 before slot 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mboundView01 = (ViewDefaultPageBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, and both masks in executeBindings include it, so the next pass
            // pushes both variables.
            mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding has any dirty bit or the included page still has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.callback == variableId) {
            setCallback((ErrorCallback) variable);
        } else if (BR.resource == variableId) {
            setResource((Resource) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCallback(@Nullable ErrorCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 marks only the callback, and property listeners are notified before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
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
            // Reading and clearing in one locked step means a setter called during this pass sets
            // its bit again and is handled on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 means callback or invalidate-all: flags of 0x2 after setResource skip this
        // push, while flags of 0x4 push both values.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setCallback(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(mResource);
        }
        // Runs the page's bindings now, after its variables are set, so it reflects them in this
        // same pass.
        executeBindingsOn(mboundView01);
    }
}
