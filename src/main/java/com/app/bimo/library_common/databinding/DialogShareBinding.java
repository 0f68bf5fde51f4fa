/*
 * Declares the share dialog's binding, which exposes no view fields and holds one bindable value:
 * the ShareDialog that handles the panel's clicks. A subclass implements the setter, and the
 * getter only returns the field. Every static bind and inflate overload ends in the base class's
 * bind or inflateInternal with R.layout.dialog_share and a cast. Overloads without a component
 * argument use DataBindingUtil's default component. Callers reach the layout only through getRoot.
 */
package com.app.bimo.library_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.R;
import com.app.bimo.library_common.view.dialog.ShareDialog;

/**
 * The share panel; its targets call the bound ShareDialog.
 */
public abstract class DialogShareBinding extends ViewDataBinding {

    /**
     * Stays null until setView is called; the implementing class reads it at click time and
     * ignores clicks while it is null.
     */
    @Bindable

    protected ShareDialog mView;

    /**
     * Abstract so the implementing class can set its dirty bit and notify observers of the change.
     */
    public abstract void setView(@Nullable ShareDialog view);

    @Nullable

    public ShareDialog getView() {

        return mView;

    }

    public static DialogShareBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static DialogShareBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // The cast holds only for a view inflated from dialog_share, because bind resolves the
        // binding class from that layout id.
        return (DialogShareBinding) bind(dataBindingComponent, view, R.layout.dialog_share);

    }

    @NonNull

    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // With attachToRoot true, the inflated root is added to viewGroup, which also supplies its
        // layout params.
        return (DialogShareBinding) inflateInternal(layoutInflater, R.layout.dialog_share, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // Passes a null parent and false, so the dialog root comes back detached, ready to be set
        // as the dialog's content.
        return (DialogShareBinding) inflateInternal(layoutInflater, R.layout.dialog_share, null, false, dataBindingComponent);

    }

    public DialogShareBinding(

            Object bindingComponent, View root, int localFieldCount) {

        // There are no view fields to pass, and the implementing class passes 0 for
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);

    }

}
