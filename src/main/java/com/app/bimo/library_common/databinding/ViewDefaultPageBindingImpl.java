/*
 * Binds a page whose root layout holds three included sub-pages (loading, error and empty) and
 * switches each of them from a Resource's status. The setters store a variable, set a dirty bit
 * (0x1 for the callback, 0x2 for the resource) and request a rebind. invalidateAll sets 0x4.
 * executeBindings later takes and clears those bits under the lock and computes one flag per
 * sub-page from the resource. It passes each flag to showHide along with the sub-page's root,
 * hands the resource to the empty page and the callback to the error page, and then runs the three
 * child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the three
 * children.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_common.BR;
import com.app.bimo.library_common.R;

public class ViewDefaultPageBindingImpl extends ViewDefaultPageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // The size of 4 matches the four binding slots given to mapBindings. Index 0 says the
        // includes sit inside the root view, and the arrays place them in slots 1, 2 and 3, which
        // the constructor reads back by those same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

        sIncludes.setIncludes(0,

                new String[]{"view_load_page", "view_error_page", "view_empty_page"},

                new int[]{1, 2, 3},

                new int[]{R.layout.view_load_page, R.layout.view_error_page,

                        R.layout.view_empty_page});

        // No plain views with ids are tracked, so only the root and the three includes get slots.
        sViewsWithIds = null;

    }

    // views

    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Filled from slot 1, and the methods below call it directly, like the error page (slot 2) and
     * the empty page (slot 3).
     */
    @Nullable

    private final com.app.bimo.library_common.databinding.ViewLoadPageBinding loadPageBinding;

    @Nullable

    private final com.app.bimo.library_common.databinding.ViewErrorPageBinding errorPageBinding;

    @Nullable

    private final com.app.bimo.library_common.databinding.ViewEmptyPageBinding emptyPageBinding;

    // runtime flag

    private long mDirtyFlags = -1L;

    public ViewDefaultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout and slots 1 to
        // 3 are the included child bindings.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4,

                sIncludes, sViewsWithIds));

    }

    private ViewDefaultPageBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);

        this.loadPageBinding =

                (com.app.bimo.library_common.databinding.ViewLoadPageBinding) bindings[1];

        // Each include is registered as a contained binding of this one once its slot has been
        // read.
        setContainedBinding(this.loadPageBinding);

        this.rootLayout =

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.errorPageBinding =

                (com.app.bimo.library_common.databinding.ViewErrorPageBinding) bindings[2];

        setContainedBinding(this.errorPageBinding);

        this.emptyPageBinding =

                (com.app.bimo.library_common.databinding.ViewEmptyPageBinding) bindings[3];

        setContainedBinding(this.emptyPageBinding);

        // Stores this binding on the root view so a later lookup on the same view finds it.
        setRootTag(root);

        // This must run after all three children are assigned, because invalidateAll calls
        // invalidateAll on each child.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigning instead of OR-ing replaces any pending bits with 0x4. Both masks in
            // executeBindings (0x6 and 0x5) contain 0x4, so a full invalidation reapplies the
            // resource and the callback.
            mDirtyFlags = 0x4L;

        }

        loadPageBinding.invalidateAll();

        errorPageBinding.invalidateAll();

        emptyPageBinding.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Reports pending work if this binding has bits left or any child has pending work,
            // stopping at the first true.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        if (loadPageBinding.hasPendingBindings()) {

            return true;

        }

        if (errorPageBinding.hasPendingBindings()) {

            return true;

        }

        if (emptyPageBinding.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Known ids go to their typed setters and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.callback == variableId) {

            setCallback((com.app.bimo.library_common.helper.http.ErrorCallback) variable);

        } else if (BR.resource == variableId) {

            setResource((com.app.bimo.library_common.helper.http.Resource) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setCallback(@Nullable com.app.bimo.library_common.helper.http.ErrorCallback Callback) {

        this.mCallback = Callback;

        synchronized (this) {

            // Bit 0x1 alone matches only the 0x5 mask, so the next pass refreshes the error page
            // callback but leaves the visibility block alone.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(BR.callback);

        // The rebind is only requested here, so several setter calls in a row can be applied in a
        // single executeBindings pass.
        super.requestRebind();

    }

    @Override

    public void setResource(@Nullable com.app.bimo.library_common.helper.http.Resource Resource) {

        this.mResource = Resource;

        synchronized (this) {

            // Bit 0x2 matches only the 0x6 mask, so a new resource recomputes the visibility flags
            // and the empty page's resource without resetting the callback.
            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(BR.resource);

        super.requestRebind();

    }

    @Override

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {

        // Each child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);

        loadPageBinding.setLifecycleOwner(lifecycleOwner);

        errorPageBinding.setLifecycleOwner(lifecycleOwner);

        emptyPageBinding.setLifecycleOwner(lifecycleOwner);

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        com.app.bimo.library_common.helper.http.ErrorCallback callback = mCallback;

        com.app.bimo.library_common.helper.http.Resource resource = mResource;

        // These defaults are only read inside the same 0x6 check that assigns them.
        boolean emptyData = false;

        boolean errorStatus = false;

        boolean emptyStatus = false;

        boolean loadingStatus = false;

        // 0x6 means the resource changed or everything was invalidated. With a null resource, data
        // and status stay null: emptyData becomes true and all three status flags false.
        if ((dirtyFlags & 0x6L) != 0) {

            Object data = null;

            com.app.bimo.library_common.helper.http.Status dataStatus = null;

            if (resource != null) {

                // read resource.data

                data = resource.getData();

                // read resource.status

                dataStatus = resource.getStatus();

            }

            // read resource.data == null

            emptyData = data == null;

            // read resource.status == EMPTY

            emptyStatus =

                    (dataStatus) ==

                            (com.app.bimo.library_common.helper.http.Status.EMPTY);

            // read resource.status == ERROR

            errorStatus =

                    (dataStatus) == (com.app.bimo.library_common.helper.http.Status.ERROR);

            // read resource.status == LOADING

            loadingStatus =

                    (dataStatus) ==

                            (com.app.bimo.library_common.helper.http.Status.LOADING);

        }

        // For example, status ERROR with non-null data gives errorStatus true, emptyStatus and
        // loadingStatus false, and emptyData false for the outer layout.
        if ((dirtyFlags & 0x6L) != 0) {

            com.app.bimo.library_common.binding.ViewBinding.showHide(this.errorPageBinding.getRoot(), errorStatus);

            com.app.bimo.library_common.binding.ViewBinding.showHide(this.emptyPageBinding.getRoot(), emptyStatus);

            // The empty page only records the resource and marks itself dirty here. It draws it
            // during executeBindingsOn below.
            this.emptyPageBinding.setResource(resource);

            com.app.bimo.library_common.binding.ViewBinding.showHide(this.loadPageBinding.getRoot(), loadingStatus);

            com.app.bimo.library_common.binding.ViewBinding.showHide(this.rootLayout, emptyData);

        }

        // Runs when the callback changed (0x1) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            this.errorPageBinding.setCallback(callback);

        }

        // The children run after their inputs were set above, so they draw with this pass's
        // resource and callback.
        executeBindingsOn(loadPageBinding);

        executeBindingsOn(errorPageBinding);

        executeBindingsOn(emptyPageBinding);

    }

}
