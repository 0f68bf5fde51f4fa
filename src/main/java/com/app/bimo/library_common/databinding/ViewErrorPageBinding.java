/*
 * Declares the data-binding class for the view_error_page layout. It holds the retry button and
 * the bindable ErrorCallback, and its static bind and inflate methods build the binding from an
 * existing view or from a LayoutInflater. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one. That overload
 * calls the base class's bind or inflateInternal with R.layout.view_error_page and casts the
 * result. The subclass in the same package implements setCallback, which stores the value in
 * mCallback, and getCallback just reads that field.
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

/**
 * The error page: a message and a retry button that calls the bound callback.
 */
public abstract class ViewErrorPageBinding extends ViewDataBinding {

    @NonNull

    public final android.widget.Button btnRetry;

    /**
     * The subclass's setCallback writes this, and its click handler reads it at click time, so a
     * callback set after binding still takes effect.
     */
    @Bindable

    protected ErrorCallback mCallback;

    public abstract void setCallback(@Nullable ErrorCallback callback);

    @Nullable

    public ErrorCallback getCallback() {

        return mCallback;

    }

    public static ViewErrorPageBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ViewErrorPageBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        return (ViewErrorPageBinding) bind(dataBindingComponent, view, R.layout.view_error_page);

    }

    @NonNull

    public static ViewErrorPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewErrorPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        return (ViewErrorPageBinding) inflateInternal(layoutInflater, R.layout.view_error_page, viewGroup, attachToRoot, dataBindingComponent);

    }

    /**
     * With no parent, the root comes back detached, because the overload below passes null and
     * false.
     */
    @NonNull

    public static ViewErrorPageBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewErrorPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        return (ViewErrorPageBinding) inflateInternal(layoutInflater, R.layout.view_error_page, null, false, dataBindingComponent);

    }

    /**
     * The subclass passes 0 as localFieldCount, since it observes no fields.
     */
    public ViewErrorPageBinding(

            Object bindingComponent, View root, int localFieldCount,

            android.widget.Button btnRetry) {

        super(bindingComponent, root, localFieldCount);

        this.btnRetry = btnRetry;

    }

}
