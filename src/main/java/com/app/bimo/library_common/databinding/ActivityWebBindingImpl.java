/*
 * Maps the web screen into six slots, wraps the two included layouts as child bindings, and drives
 * the error page from the bound description and callback. Each setter stores its value, ORs in its
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock,
 * updates only what changed, and then runs the children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both child bindings, so the whole tree is
 * invalidated, reported and given an owner together.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_common.BR;
import com.app.bimo.library_common.R;

/**
 * Shows the included error page while webErrorDescription is not empty and hands it the callback.
 * Dirty bits: 0x1 is the callback, 0x2 the description and 0x4 a full invalidation.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Six slots: the root is 0, the included error page 1, the toolbar 2, and the views found
        // by id 3 to 5; mapBindings is given the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);

        // Both includes sit under the root, index 0; the three parallel arrays pair each include
        // tag with its slot and its layout.
        sIncludes.setIncludes(0,

                new String[]{"view_error_page", "layout_toolbar"},

                new int[]{1, 2},

                new int[]{R.layout.view_error_page, R.layout.layout_toolbar});

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.refresh_layout, 3);

        sViewsWithIds.put(R.id.web_view, 4);

        sViewsWithIds.put(R.id.progress_bar, 5);

    }

    // views

    @NonNull

    private final android.widget.RelativeLayout mboundView0;

    /**
     * Kept private, so only this class sets the error page's callback and its visibility.
     */
    @Nullable

    private final com.app.bimo.library_common.databinding.ViewErrorPageBinding errorPageBinding;

    // runtime flag

    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6,

                sIncludes, sViewsWithIds));

    }

    private ActivityWebBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        super(bindingComponent, root, 0,

                (android.widget.ProgressBar) bindings[5],

                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3],

                (com.app.bimo.library_common.databinding.LayoutToolbarBinding) bindings[2],

                (android.webkit.WebView) bindings[4]);

        // Registers each included binding as a child of this one, which is why executeBindings
        // later runs them through executeBindingsOn.
        setContainedBinding(this.titleBar);

        this.errorPageBinding =

                (com.app.bimo.library_common.databinding.ViewErrorPageBinding) bindings[1];

        setContainedBinding(this.errorPageBinding);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        // Invalidating at the end of construction makes the first pass apply the initial state,
        // including hiding the error page while the description is still null.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Setting 0x4 alone is enough because both masks used in executeBindings, 0x6 and 0x5,
            // include it, so a full invalidation reruns every step.
            mDirtyFlags = 0x4L;

        }

        titleBar.invalidateAll();

        // The children keep their own flags, so they have to be invalidated separately for a full
        // refresh.
        errorPageBinding.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // Work still pending in either child counts as pending for the whole screen.
        if (titleBar.hasPendingBindings()) {

            return true;

        }

        if (errorPageBinding.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        if (BR.callback == variableId) {

            setCallback((com.app.bimo.library_common.helper.http.ErrorCallback) variable);

        } else if (BR.webErrorDescription == variableId) {

            setWebErrorDescription((java.lang.String) variable);

        } else {

            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setCallback(@Nullable com.app.bimo.library_common.helper.http.ErrorCallback Callback) {

        this.mCallback = Callback;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(BR.callback);

        // Several setter calls before the next frame lead to one executeBindings pass that sees
        // the union of their bits.
        super.requestRebind();

    }

    @Override

    public void setWebErrorDescription(@Nullable java.lang.String WebErrorDescription) {

        this.mWebErrorDescription = WebErrorDescription;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(BR.webErrorDescription);

        super.requestRebind();

    }

    @Override

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        titleBar.setLifecycleOwner(lifecycleOwner);

        // The children get the same owner, so their bindings follow the same lifecycle as this
        // one.
        errorPageBinding.setLifecycleOwner(lifecycleOwner);

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // a fresh bit and requests its own rebind instead of being lost.
            mDirtyFlags = 0;

        }

        com.app.bimo.library_common.helper.http.ErrorCallback callback = mCallback;

        java.lang.String webErrorDescription = mWebErrorDescription;

        boolean hasError = false;

        // 0x6 is the description bit 0x2 or the full bit 0x4. For example, "timeout" gives
        // hasError true, while null or "" gives false.
        if ((dirtyFlags & 0x6L) != 0) {

            // read !TextUtils.isEmpty(webErrorDescription)

            hasError = !android.text.TextUtils.isEmpty(webErrorDescription);

        }

        if ((dirtyFlags & 0x5L) != 0) {

            // 0x5 is the callback bit 0x1 or the full bit 0x4; a null callback is passed through
            // as it is.
            this.errorPageBinding.setCallback(callback);

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 mask as the computation of hasError, so it never reads the default
            // false from a skipped step.
            com.app.bimo.library_common.binding.ViewBinding.showHide(this.errorPageBinding.getRoot(), hasError);

        }

        // The children run after this binding's own updates, so the callback given to the error
        // page is in place before its bindings execute.
        executeBindingsOn(errorPageBinding);

        executeBindingsOn(titleBar);

    }

}
