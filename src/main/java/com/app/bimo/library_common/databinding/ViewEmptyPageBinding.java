/*
 * Declares the no-data page binding: it exposes the image and message views and holds one bindable
 * Resource, whose setter a subclass implements. The getter only returns the protected field. Every
 * static bind and inflate overload ends in the base class's bind or inflateInternal with
 * R.layout.view_empty_page and a cast, using DataBindingUtil's default component when none is
 * given.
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
import com.app.bimo.library_common.helper.http.Resource;

/**
 * The no-data page: an image and a message, both taken from the bound Resource.
 */
public abstract class ViewEmptyPageBinding extends ViewDataBinding {

    /**
     * Public, so callers can also change the image directly; the next rebind from the Resource may
     * overwrite that change.
     */
    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView iv;

    /**
     * Shows the message taken from the bound Resource.
     */
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvErrorMsg;

    /**
     * Stays null until the setter runs; the setter is the only path that also marks the value
     * dirty.
     */
    @Bindable

    protected Resource mResource;

    /**
     * Abstract so the implementing class can set its dirty bit and notify observers.
     */
    public abstract void setResource(@Nullable Resource resource);

    @Nullable

    public Resource getResource() {

        return mResource;

    }

    public static ViewEmptyPageBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ViewEmptyPageBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // The cast holds only for a view inflated from view_empty_page, because bind resolves the
        // binding class from that layout id.
        return (ViewEmptyPageBinding) bind(dataBindingComponent, view, R.layout.view_empty_page);

    }

    @NonNull

    public static ViewEmptyPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewEmptyPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // With attachToRoot true, the page root is added to viewGroup, which also supplies its
        // layout params.
        return (ViewEmptyPageBinding) inflateInternal(layoutInflater, R.layout.view_empty_page, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static ViewEmptyPageBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewEmptyPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // Passes a null parent and false, so the page root comes back detached.
        return (ViewEmptyPageBinding) inflateInternal(layoutInflater, R.layout.view_empty_page, null, false, dataBindingComponent);

    }

    public ViewEmptyPageBinding(

            Object bindingComponent, View root, int localFieldCount,

            androidx.appcompat.widget.AppCompatImageView iv,

            androidx.appcompat.widget.AppCompatTextView tvErrorMsg) {

        // The two views are passed in by the implementing class after mapping, so they are set
        // once here and never reassigned.
        super(bindingComponent, root, localFieldCount);

        this.iv = iv;

        this.tvErrorMsg = tvErrorMsg;

    }

}
