/*
 * Typed binding for the activity_foreground_ad layout. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. The overloads that take no
 * component pass DataBindingUtil's default one. The concrete class that DataBinderMapperImpl
 * builds passes flContainer in through the constructor.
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
 * The screen that shows a splash ad in flContainer.
 */
public abstract class ActivityForegroundAdBinding extends ViewDataBinding {

    @NonNull

    public final android.widget.FrameLayout flContainer;

    public static ActivityForegroundAdBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ActivityForegroundAdBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // The cast holds because DataBinderMapperImpl returns ActivityForegroundAdBindingImpl for
        // this layout, and it throws for a view whose tag names another layout.
        return (ActivityForegroundAdBinding) bind(dataBindingComponent, view, R.layout.activity_foreground_ad);

    }

    @NonNull

    public static ActivityForegroundAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ActivityForegroundAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // Inflates the layout and binds it in one step, and adds the root to viewGroup only when
        // attachToRoot is true.
        return (ActivityForegroundAdBinding) inflateInternal(layoutInflater, R.layout.activity_foreground_ad, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static ActivityForegroundAdBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ActivityForegroundAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // With no parent, LayoutInflater does not apply the root's layout attributes until the
        // view is added to a container.
        return (ActivityForegroundAdBinding) inflateInternal(layoutInflater, R.layout.activity_foreground_ad, null, false, dataBindingComponent);

    }

    public ActivityForegroundAdBinding(

            Object bindingComponent, View root, int localFieldCount,

            android.widget.FrameLayout flContainer) {

        // localFieldCount is the number of observable fields that the subclass tracks.
        super(bindingComponent, root, localFieldCount);

        this.flContainer = flContainer;

    }

}
