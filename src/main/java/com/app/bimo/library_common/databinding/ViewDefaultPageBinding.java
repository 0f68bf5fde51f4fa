/*
 * Declares the binding for the page that switches between loading, error and empty states. It
 * holds two bindable values: the Resource that selects the state and the ErrorCallback used for
 * retry. A subclass implements both setters, and the getters only return the protected fields.
 * Every static bind and inflate overload ends in the base class with R.layout.view_default_page
 * and a cast, using DataBindingUtil's default component when none is given.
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
import com.app.bimo.library_common.helper.http.ErrorCallback;
import com.app.bimo.library_common.helper.http.Resource;

/**
 * The loading, error and empty pages switched by a Resource. It has no view fields: the Impl keeps
 * the root and the three included bindings to itself.
 */
public abstract class ViewDefaultPageBinding extends ViewDataBinding {

    /**
     * Set through the subclass setter so that the dirty bit and observers are updated; it stays
     * null until then.
     */
    @Bindable

    protected ErrorCallback mCallback;

    /**
     * The state source for the page; the setter accepts null.
     */
    @Bindable

    protected Resource mResource;

    /**
     * Abstract so the implementing class can mark the value dirty and request a rebind.
     */
    public abstract void setCallback(@Nullable ErrorCallback callback);

    @Nullable

    public ErrorCallback getCallback() {

        return mCallback;

    }

    public abstract void setResource(@Nullable Resource resource);

    @Nullable

    public Resource getResource() {

        return mResource;

    }

    public static ViewDefaultPageBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ViewDefaultPageBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // The cast holds only for a view inflated from view_default_page, because bind resolves
        // the binding class from that layout id.
        return (ViewDefaultPageBinding) bind(dataBindingComponent, view, R.layout.view_default_page);

    }

    @NonNull

    public static ViewDefaultPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewDefaultPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // With attachToRoot true, the page root is added to viewGroup, which also supplies its
        // layout params.
        return (ViewDefaultPageBinding) inflateInternal(layoutInflater, R.layout.view_default_page, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static ViewDefaultPageBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewDefaultPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // Passes a null parent and false, so the page root comes back detached.
        return (ViewDefaultPageBinding) inflateInternal(layoutInflater, R.layout.view_default_page, null, false, dataBindingComponent);

    }

    public ViewDefaultPageBinding(Object bindingComponent, View root, int localFieldCount) {

        // No views are passed up, unlike bindings that expose view fields; only the component, the
        // root and the field count go to the superclass.
        super(bindingComponent, root, localFieldCount);

    }

}
