/*
 * Holds the buy view of the layout shown over a reader page and inflates that layout. The static
 * inflate methods return a ViewReadOtherBinding, and this module's mapper builds it from the
 * tagged root.
 */
package com.app.bimo.module_read.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_read.R;

/** A view over a reader page: the buy button of a locked chapter, or an ad's container. */
public abstract class ViewReadOtherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBuy;

    @NonNull
    public static ViewReadOtherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This uses the default component set for DataBindingUtil.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewReadOtherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {
        // The layout is inflated without a parent and left unattached, so the caller adds the root
        // view itself.
        return (ViewReadOtherBinding) inflateInternal(layoutInflater, R.layout.view_read_other, null, false, dataBindingComponent);
    }

    public ViewReadOtherBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvBuy) {
        super(bindingComponent, root, localFieldCount);
        // Set once; the Impl casts slot 1 to a TextView before passing it here.
        this.tvBuy = tvBuy;
    }
}
