/*
 * Maps the share layout's root and six text views, gives each view a click listener that carries
 * its slot number, and routes every click into _internalCallbackOnClick, which dispatches on that
 * number to the ShareDialog. Because the dialog is read at click time rather than pushed into
 * views, setView only marks its bit and notifies observers. The listeners are attached when the
 * full-invalidation bit is processed. Clicks that arrive before setView, or after the view is set
 * to null, are ignored.
 */
package com.app.bimo.library_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_common.BR;

/**
 * Binds the six targets (slots 1 to 6) to the ShareDialog through generated click callbacks.
 * Dirty bits: 0x1 is the view and 0x2 a full invalidation; the view is read at click time, so only
 * 0x2 sets the listeners.
 */
public class DialogShareBindingImpl extends DialogShareBinding implements com.app.bimo.library_common.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        // With no id map, mapBindings fills all seven slots from the layout's binding tags.
        sViewsWithIds = null;

    }

    // views

    @NonNull

    private final android.widget.LinearLayout mboundView0;

    @NonNull

    private final android.widget.TextView mboundView1;

    @NonNull

    private final android.widget.TextView mboundView2;

    @NonNull

    private final android.widget.TextView mboundView3;

    @NonNull

    private final android.widget.TextView mboundView4;

    @NonNull

    private final android.widget.TextView mboundView5;

    @NonNull

    private final android.widget.TextView mboundView6;

    // listeners

    @Nullable

    private final android.view.View.OnClickListener mCallback1;

    @Nullable

    private final android.view.View.OnClickListener mCallback2;

    @Nullable

    private final android.view.View.OnClickListener mCallback3;

    @Nullable

    private final android.view.View.OnClickListener mCallback4;

    @Nullable

    private final android.view.View.OnClickListener mCallback5;

    @Nullable

    private final android.view.View.OnClickListener mCallback6;

    // runtime flag

    private long mDirtyFlags = -1L;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // Seven slots: the root is 0 and the six click targets are 1 to 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7,

                sIncludes, sViewsWithIds));

    }

    private DialogShareBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        super(bindingComponent, root, 0);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.TextView) bindings[1];

        this.mboundView1.setTag(null);

        this.mboundView2 = (android.widget.TextView) bindings[2];

        this.mboundView2.setTag(null);

        this.mboundView3 = (android.widget.TextView) bindings[3];

        this.mboundView3.setTag(null);

        this.mboundView4 = (android.widget.TextView) bindings[4];

        this.mboundView4.setTag(null);

        this.mboundView5 = (android.widget.TextView) bindings[5];

        this.mboundView5.setTag(null);

        this.mboundView6 = (android.widget.TextView) bindings[6];

        this.mboundView6.setTag(null);

        setRootTag(root);

        // The second argument becomes sourceId on click and must match a case label below; for
        // example, a click on mboundView5 reaches case 5 and calls copyUrl.
        mCallback1 = new com.app.bimo.library_common.generated.callback.OnClickListener(this, 1);

        mCallback2 = new com.app.bimo.library_common.generated.callback.OnClickListener(this, 2);

        mCallback3 = new com.app.bimo.library_common.generated.callback.OnClickListener(this, 3);

        mCallback4 = new com.app.bimo.library_common.generated.callback.OnClickListener(this, 4);

        mCallback5 = new com.app.bimo.library_common.generated.callback.OnClickListener(this, 5);

        mCallback6 = new com.app.bimo.library_common.generated.callback.OnClickListener(this, 6);

        // Leaves 0x2 set, so the first executeBindings attaches all six listeners.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Only 0x2 is set because executeBindings checks no other bit.
            mDirtyFlags = 0x2L;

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

        boolean variableSet = true;

        if (BR.view == variableId) {

            setView((com.app.bimo.library_common.view.dialog.ShareDialog) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setView(@Nullable com.app.bimo.library_common.view.dialog.ShareDialog View) {

        this.mView = View;

        synchronized (this) {

            // executeBindings never tests 0x1, so a new view does not reattach the listeners; they
            // pick it up through mView on the next click.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(BR.view);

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

            mDirtyFlags = 0;

        }

        // Runs only for a full invalidation, that is, the first pass after construction or any
        // later invalidateAll call.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);

            this.mboundView2.setOnClickListener(mCallback2);

            this.mboundView3.setOnClickListener(mCallback3);

            this.mboundView4.setOnClickListener(mCallback4);

            this.mboundView5.setOnClickListener(mCallback5);

            this.mboundView6.setOnClickListener(mCallback6);

        }

    }

    /**
     * Each listener calls this with its slot number; an id with no matching case falls through the
     * switch and does nothing.
     */
    @Override

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.app.bimo.library_common.view.dialog.ShareDialog view = mView;

        // While no view is set, a click does nothing.
        if (view == null) {

            return;

        }

        // Slots 1 to 4 each call share with a different target, slot 5 copies the link and slot 6
        // closes the dialog.
        switch(sourceId) {

            case 1: {

                view.share(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);

                break;

            }

            case 2: {

                view.share(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE);

                break;

            }

            case 3: {

                view.share(com.umeng.socialize.bean.SHARE_MEDIA.QQ);

                break;

            }

            case 4: {

                view.share(com.umeng.socialize.bean.SHARE_MEDIA.QZONE);

                break;

            }

            case 5: {

                view.copyUrl();

                break;

            }

            case 6: {

                view.close();

                break;

            }

        }

    }

}
