/*
 * Declares the loading dialog's binding type, with three public views: the root LinearLayout, a
 * ProgressBar and a TextView. The static bind and inflate helpers all resolve
 * R.layout.view_loading_dialog through ViewDataBinding and cast the result to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The casts
 * require that layout to map to a subclass of this class.
 */
package com.app.bimo.library_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.R;

public abstract class ViewLoadingDialogBinding extends ViewDataBinding {

    @NonNull

    public final android.widget.LinearLayout linearLayout;

    @NonNull

    public final android.widget.ProgressBar progressBar;

    @NonNull

    public final android.widget.TextView textView;

    public static ViewLoadingDialogBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ViewLoadingDialogBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // Binds an existing view tree that was inflated from the loading dialog layout.
        return (ViewLoadingDialogBinding) bind(dataBindingComponent, view, R.layout.view_loading_dialog);

    }

    @NonNull

    public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        // With attachToRoot true and a non-null parent, the inflated root is added to that parent.
        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        return (ViewLoadingDialogBinding) inflateInternal(layoutInflater, R.layout.view_loading_dialog, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // With no parent and attachToRoot false, the view is returned detached, and the root's
        // layout params are not taken from any parent.
        return (ViewLoadingDialogBinding) inflateInternal(layoutInflater, R.layout.view_loading_dialog, null, false, dataBindingComponent);

    }

    public ViewLoadingDialogBinding(

            Object bindingComponent, View root, int localFieldCount,

            android.widget.LinearLayout linearLayout, android.widget.ProgressBar progressBar,

            android.widget.TextView textView) {

        // The view fields are final and are set only here, from the views the subclass mapped.
        super(bindingComponent, root, localFieldCount);

        this.linearLayout = linearLayout;

        this.progressBar = progressBar;

        this.textView = textView;

    }

}
