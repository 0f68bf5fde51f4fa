/*
 * Binding for the rank header, with one slot (the root) and two variables that the setters only
 * store. setVm and setView set no dirty bit and request no rebind, and executeBindings reads
 * neither. The only pending state is the invalidate-all bit, which the first pass clears.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.bimo.module_shop.BR;
import com.app.bimo.module_shop.fragment.RankListFragment;
import com.app.bimo.module_shop.viewmodel.RankViewModel;

/**
 * Only the root (slot 0): the variables are only stored, nothing in the layout reads them.
 */
public class ViewRankHeadBindingImpl extends ViewRankHeadBinding {
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public ViewRankHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewRankHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // vm and view are matched by their ids; any other id returns false and stores nothing.
        if (BR.vm == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setVm((RankViewModel) variable);
        } else if (BR.view == variableId) {
            setView((RankListFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable RankViewModel vm) {
        // Only stores the value: no notifyPropertyChanged and no rebind follow, so a change is
        // visible only through getVm.
        this.mVm = vm;
    }

    @Override
    public void setView(@Nullable RankListFragment view) {
        this.mView = view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
