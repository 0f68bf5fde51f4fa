/*
 * Fills the empty page's image and message text from a Resource. setResource sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears both bits, reads the resource's image
 * id and message, and applies them through ImageBinding.loadLocalImage and
 * TextViewBindingAdapter.setText. When the message is empty, a fixed fallback text is shown in its
 * place.
 */
package com.app.bimo.library_common.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bimo.library_common.BR;

public class ViewEmptyPageBindingImpl extends ViewEmptyPageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // No includes and no id lookup are needed, since the image and text views are found by
        // mapBindings from their binding tags.
        sIncludes = null;

        sViewsWithIds = null;

    }

    // views

    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // runtime flag

    private long mDirtyFlags = -1L;

    public ViewEmptyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // Three slots: 0 is the root, 1 is the image view and 2 is the message text view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,

                sIncludes, sViewsWithIds));

    }

    private ViewEmptyPageBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        // The superclass fields iv and tvErrorMsg are filled from slots 1 and 2, which is why the
        // lines below can clear their tags.
        super(bindingComponent, root, 0,

                (androidx.appcompat.widget.AppCompatImageView) bindings[1],

                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        this.iv.setTag(null);

        this.rootLayout =

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.tvErrorMsg.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Bit 0x2 marks a full invalidation and matches the 0x3 mask just as a resource change
            // does.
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

        // Only the resource variable is accepted, and any other id returns false.
        if (BR.resource == variableId) {

            setResource((com.app.bimo.library_common.helper.http.Resource) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setResource(@Nullable com.app.bimo.library_common.helper.http.Resource Resource) {

        this.mResource = Resource;

        synchronized (this) {

            // Bit 0x1 alone is enough to trigger the 0x3 block on the next pass.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(BR.resource);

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

            // Taking and clearing the bits under the lock keeps a setResource call made during
            // this pass for the next one.
            mDirtyFlags = 0;

        }

        com.app.bimo.library_common.helper.http.Resource resource = mResource;

        java.lang.Integer noDataImg = null;

        boolean messageEmpty = false;

        java.lang.String msg = null;

        java.lang.String message = null;

        // With a null resource both reads stay null. The fallback text is then shown and the image
        // id unboxes to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (resource != null) {

                // read resource.noDataImg

                noDataImg =

                        resource.getNoDataImg();

                // read resource.message

                message =

                        resource.getMessage();

            }

            // TextUtils.isEmpty is true for both null and "". For example, a message of "" selects
            // the fallback text, while "x" is shown as it is.
            messageEmpty =

                    TextUtils.isEmpty(message);

            if ((dirtyFlags & 0x3L) != 0) {

                dirtyFlags |= messageEmpty ? 0x8L : 0x4L;

            }

            if (messageEmpty) {

                msg = "加载错误";

            } else {

                msg = message;

            }

        }

        // The image and the text are always applied together, whether the resource changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.bimo.library_common.binding.ImageBinding.loadLocalImage(this.iv, androidx.databinding.ViewDataBinding.safeUnbox(noDataImg));

            TextViewBindingAdapter.setText(this.tvErrorMsg, msg);

        }

    }

}
