/*
 * Declares the title bar binding, exposing the toolbar and its title text view so that including
 * screens set the title and navigation on them directly. It binds no variables. Every static bind
 * and inflate overload ends in the base class's bind or inflateInternal with
 * R.layout.layout_toolbar and a cast, and uses DataBindingUtil's default component when none is
 * given.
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
 * The title bar that screens include: a toolbar with a centred title.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {

    /**
     * The toolbar is the layout's root, slot 0, so this field and getRoot refer to the same view.
     */
    @NonNull

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Located by id; the layout has no bindable title, so callers set its text on this view.
     */
    @NonNull

    public final android.widget.TextView tvTitle;

    public static LayoutToolbarBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // The cast holds only for a view inflated from layout_toolbar, because bind resolves the
        // binding class from that layout id.
        return (LayoutToolbarBinding) bind(dataBindingComponent, view, R.layout.layout_toolbar);

    }

    @NonNull

    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // With attachToRoot true, the inflated toolbar is added to viewGroup, which also supplies
        // its layout params.
        return (LayoutToolbarBinding) inflateInternal(layoutInflater, R.layout.layout_toolbar, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // Passes a null parent and false, so the toolbar comes back detached.
        return (LayoutToolbarBinding) inflateInternal(layoutInflater, R.layout.layout_toolbar, null, false, dataBindingComponent);

    }

    public LayoutToolbarBinding(

            Object bindingComponent, View root, int localFieldCount,

            androidx.appcompat.widget.Toolbar toolbar,

            android.widget.TextView tvTitle) {

        // localFieldCount is 0 from the implementing class, because there are no observable fields
        // to watch.
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;

        this.tvTitle = tvTitle;

    }

}
