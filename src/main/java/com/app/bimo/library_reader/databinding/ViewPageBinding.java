/*
 * Typed holder for the views of the view_page layout, so callers reach them through final fields
 * instead of findViewById. The bind overloads wrap an already inflated root. The inflate overloads
 * build the layout and bind it. Both paths go through the data-binding mapper with the default
 * component and cast the result to this type. The constructor receives the views already found and
 * sets each field once.
 */
package com.app.bimo.library_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_reader.R;

/**
 * One reader page: header title, the text, the overlay for extra views and the footer.
 */
public abstract class ViewPageBinding extends ViewDataBinding {

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout clFooter;

    @NonNull

    public final com.app.bimo.library_reader.page.ContentView contentView;

    @NonNull

    public final android.widget.FrameLayout flOther;

    @NonNull

    public final android.widget.LinearLayout llHeader;

    @NonNull

    public final android.widget.LinearLayout llRoot;

    @NonNull

    public final android.widget.TextView tvAppName;

    @NonNull

    public final android.widget.TextView tvProgress;

    @NonNull

    public final android.widget.TextView tvTitle;

    /**
     * Binds an existing view_page root through the mapper. getDataBinder throws if the view
     * carries no tag or a tag other than layout/view_page_0.
     */
    public static ViewPageBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ViewPageBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // The cast holds because the mapper builds a ViewPageBindingImpl for this layout id.
        return (ViewPageBinding) bind(dataBindingComponent, view, R.layout.view_page);

    }

    /**
     * attachToRoot follows LayoutInflater: when true, the new root is added to viewGroup.
     */
    @NonNull

    public static ViewPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // inflateInternal inflates R.layout.view_page and binds it, so the returned binding
        // already holds every view.
        return (ViewPageBinding) inflateInternal(layoutInflater, R.layout.view_page, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static ViewPageBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ViewPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // Inflates with no parent and without attaching. The caller must add binding.getRoot()
        // itself.
        return (ViewPageBinding) inflateInternal(layoutInflater, R.layout.view_page, null, false, dataBindingComponent);

    }

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observed local fields. The
     * Impl passes 0.
     */
    public ViewPageBinding(

            Object bindingComponent, View root, int localFieldCount,

            androidx.constraintlayout.widget.ConstraintLayout clFooter,

            com.app.bimo.library_reader.page.ContentView contentView,

            android.widget.FrameLayout flOther,

            android.widget.LinearLayout llHeader,

            android.widget.LinearLayout llRoot,

            android.widget.TextView tvAppName,

            android.widget.TextView tvProgress,

            android.widget.TextView tvTitle) {

        super(bindingComponent, root, localFieldCount);

        this.clFooter = clFooter;

        this.contentView = contentView;

        this.flOther = flOther;

        this.llHeader = llHeader;

        this.llRoot = llRoot;

        this.tvAppName = tvAppName;

        this.tvProgress = tvProgress;

        this.tvTitle = tvTitle;

    }

}
