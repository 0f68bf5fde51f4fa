/*
 * Wires the shop layout so that tapping the search text opens search on the bound fragment. The
 * constructor maps the layout's views into a five-slot array, passes them to the base class,
 * builds one click callback and requests a full rebind. executeBindings then attaches that
 * callback to the search text. Setters record changes in mDirtyFlags under a lock, and
 * executeBindings snapshots and clears those flags before acting on them.
 */
package com.app.bimo.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.bimo.module_shop.BR;
import com.app.bimo.module_shop.R;
import com.app.bimo.module_shop.fragment.ShopFragment;
import com.app.bimo.module_shop.generated.callback.OnClickListener;
import com.app.bimo.module_shop.viewmodel.ShopViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentShopBindingImpl extends FragmentShopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;

    // 0x2: view variable changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids go to these array slots. Slot 0 is the root and slot 1 is the search
        // text; neither has an entry here, and the constructor casts both from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 2);
        sViewsWithIds.put(R.id.tl, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public FragmentShopBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                5,
                sIncludes,
                sViewsWithIds
        ));
    }

    private FragmentShopBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[2],
                (SlidingTabLayout) bindings[3],
                (AppCompatTextView) bindings[1],
                (ViewPager) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // One callback with id 1 is built per binding and reused on every full rebind; its
        // Listener is this object, and _internalCallbackOnClick receives the click.
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * mView is read when the click happens, so a click before setView, or after setting null, does
     * nothing. sourceId is not checked because only one callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ShopFragment view = mView;
        if (view != null) {
            view.openSearch();
        }
    }

    @Override
    public void setView(@Nullable ShopFragment view) {
        this.mView = view;
        synchronized (this) {
            // Bit 0x2 records the change, but executeBindings acts only on the full-rebind bit
            // 0x4, so no view is rewritten. The click callback still sees the new fragment through
            // mView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ShopViewModel vm) {
        // Stores the view model without setting a dirty bit or scheduling a rebind.
        this.mVm = vm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ShopViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((ShopFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setter that runs during binding sets
            // fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSearch.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
