/*
 * Implements the error-page binding. The constructor maps the layout's two views, builds one click
 * listener and marks everything dirty, and executeBindings later attaches that listener to the
 * retry button. setCallback and setVariable only store the callback and request a rebind. A click
 * goes through OnClickListener to _internalCallbackOnClick, which reads mCallback at that moment.
 * mDirtyFlags is the state the setters share with executeBindings, and they touch it only inside
 * blocks synchronized on this object.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_common.BR;

/**
 * Binds the retry button to callback.retry(). Dirty bits: 0x1 is the callback and 0x2 a full
 * invalidation; the callback is read at click time, so only 0x2 sets the listener.
 */
public class ViewErrorPageBindingImpl extends ViewErrorPageBinding implements com.app.bimo.library_common.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = null;

    }

    // views

    @NonNull

    private final android.widget.LinearLayout rootLayout;

    // listeners

    @Nullable

    private final android.view.View.OnClickListener retryClickListener;

    // runtime flag

    private long mDirtyFlags = -1L;

    public ViewErrorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // Two slots: the root at 0 and the retry button at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2,

                sIncludes, sViewsWithIds));

    }

    private ViewErrorPageBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        // Passes 0 local fields, which matches onFieldChange: it observes nothing and always
        // returns false.
        super(bindingComponent, root, 0,

                (android.widget.Button) bindings[1]);

        this.btnRetry.setTag(null);

        this.rootLayout =

                (android.widget.LinearLayout) bindings[0];

        // The tags left by mapping are cleared, and setRootTag then tags the root with this
        // binding.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Source id 1 comes back as sourceId on every click, and the single handler does not check
        // it.
        retryClickListener = new com.app.bimo.library_common.generated.callback.OnClickListener(this, 1);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // The flags are assigned, not OR-ed, so a pending 0x1 is folded into the full rebind.
            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit, 0x1 or 0x2, counts as a pending rebind.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Only BR.callback is handled, and any other id is reported as not set by returning false.
        if (BR.callback == variableId) {

            setCallback((com.app.bimo.library_common.helper.http.ErrorCallback) variable);

        } else {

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

        // Example: a callback set after the first bind sets only 0x1. The next executeBindings
        // clears the flags and leaves the listener as it is, since the handler reads the new
        // callback itself.
        super.requestRebind();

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

            // The flags are taken and cleared under the lock, so a setter running meanwhile sets
            // bits for the next pass instead of losing them.
            mDirtyFlags = 0;

        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRetry.setOnClickListener(retryClickListener);

        }

    }

    @Override

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.app.bimo.library_common.helper.http.ErrorCallback callback = mCallback;

        // While no callback is set, a click does nothing.
        if (callback != null) {

            // sourceId and the clicked view are ignored, because this is the only listener.
            callback.retry();

        }

    }

}
