/*
 * Binds activity_main, whose only expression shows tvDelete while the view model's isSelectLive is
 * true. Setting vm, or a change in the observed LiveData, sets dirty bits and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, registers the current LiveData
 * again and applies the visibility.
 */
package com.app.bimo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.bimo.BR;
import com.app.bimo.R;

/** Dirty bits: 0x1 vm.isSelectLive, 0x2 vm, 0x4 a full invalidation. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expression get fixed slots 2 and 3; slot 0 is the tagged root
        // and slot 1 is tvDelete.
        sViewsWithIds.put(R.id.view_pager2, 2);
        sViewsWithIds.put(R.id.bnv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime flag
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, tvDelete, viewPager2 and bnv.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the isSelectLive LiveData, tracked as field 0.
        super(bindingComponent, root, 1,
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3],
                (android.widget.TextView) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared from the views after mapping, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings sets the delete bar's
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them, since the full bit alone is inside
            // every mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((com.app.bimo.bookshelf.viewmodel.BookShelfViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.app.bimo.bookshelf.viewmodel.BookShelfViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Example: setVm(model) sets bit 0x2, so the next executeBindings sees that 0x2 & 0x7
            // is not zero and reads isSelectLive again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the isSelectLive registration, and only a whole-value change (BR._all) marks
        // it; returning true reports that the change was handled.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a change that arrives during
            // binding sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        com.app.bimo.bookshelf.viewmodel.BookShelfViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelectLive = null;
        java.lang.Boolean vmIsSelectLiveGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // isSelectLive() is the Java getter for the Kotlin property.
                vmIsSelectLive = vm.isSelectLive();
            }
            // This is called even with null, which drops the observation of the previous LiveData
            // when vm is cleared or replaced.
            updateLiveDataRegistration(0, vmIsSelectLive);
            if (vmIsSelectLive != null) {
                vmIsSelectLiveGetValue = vmIsSelectLive.getValue();
            }
            // safeUnbox turns a null value into false, so the bar stays hidden until isSelectLive
            // is known to be true.
            this.tvDelete.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectLiveGetValue) ? View.VISIBLE : View.GONE);
        }
    }
}
