/*
 * Declares the data-binding class for view_load_page, a layout with no bound views or variables,
 * so the class has only static factories and a pass-through constructor. Each bind or inflate
 * overload without a component argument forwards DataBindingUtil's default component to the
 * deprecated overload that takes one. That overload calls the base class's bind or inflateInternal
 * with R.layout.view_load_page and casts the result.
 */
package com.app.bimo.library_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.R;

/**
 * The loading page. It has no view fields and no variables.
 */
public abstract class ViewLoadPageBinding extends ViewDataBinding {

    public static ViewLoadPageBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ViewLoadPageBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        return (ViewLoadPageBinding) bind(dataBindingComponent, view, R.layout.view_load_page);

    }

    @NonNull

    public static ViewLoadPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewLoadPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // viewGroup only supplies layout parameters unless attachToRoot is true, in which case the
        // root is also added to it.
        return (ViewLoadPageBinding) inflateInternal(layoutInflater, R.layout.view_load_page, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static ViewLoadPageBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewLoadPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // A null parent and false return the root detached and without parent layout parameters.
        return (ViewLoadPageBinding) inflateInternal(layoutInflater, R.layout.view_load_page, null, false, dataBindingComponent);

    }

    public ViewLoadPageBinding(Object bindingComponent, View root, int localFieldCount) {

        super(bindingComponent, root, localFieldCount);

    }

}
