/*
 * Binds dialog_agree_protocol. The two button TextViews get fixed click listeners once, and each
 * click comes back to _internalCallbackOnClick with its source id. Because the controller is
 * looked up only at that point, setting it merely records the variable and a bit. executeBindings
 * acts only on the full-invalidation bit, and tvContent has an id but no expression, so it is just
 * mapped.
 */
package com.app.bimo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.bimo.BR;
import com.app.bimo.R;

/** Clicks call controller.disagree() (source 1) and controller.agree() (source 2), read at click time. */
public class DialogAgreeProtocolBindingImpl extends DialogAgreeProtocolBinding implements com.app.bimo.generated.callback.OnClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvContent takes slot 3, because slots 0 to 2 hold the root and the two tagged buttons.
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // runtime flag
    private long mDirtyFlags = -1L;

    public DialogAgreeProtocolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are mapped: the root, both buttons and tvContent.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogAgreeProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, since nothing here is LiveData or observable.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Each listener carries its source id, 1 or 2. Both are created before invalidateAll, so
        // the first binding pass has them ready.
        mCallback1 = new com.app.bimo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.app.bimo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full invalidation; the controller's bit 0x1 is never tested by
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        if (BR.controller == variableId) {
            setController((com.app.bimo.ui.dialog.AgreeProtocolDialog.Controller) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setController(@Nullable com.app.bimo.ui.dialog.AgreeProtocolDialog.Controller Controller) {
        this.mController = Controller;
        synchronized (this) {
            // A controller change sets only bit 0x1, so it never reattaches listeners, which stay
            // valid because the callback reads mController at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listeners are set. A later
        // setController leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.bimo.ui.dialog.AgreeProtocolDialog.Controller controller = mController;
        // A click before any controller is set does nothing.
        if (controller == null) return;
        // Any source id other than 1 is treated as agree, and only ids 1 and 2 are ever created.
        if (sourceId == 1) controller.disagree();
        else controller.agree();
    }
}
