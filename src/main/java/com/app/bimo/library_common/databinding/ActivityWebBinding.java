/*
 * Declares the web screen's binding: public view fields for the included title bar and the page
 * widgets, plus two bindable values, a retry callback and an error description, whose setters a
 * subclass must implement. The getters only return the protected fields and never trigger a
 * rebind. Every static bind and inflate overload ends in the base class's bind or inflateInternal
 * with R.layout.activity_web, and the result is cast to this type. Overloads without a component
 * argument use DataBindingUtil's default component.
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
 * A web page under a title bar, with a progress bar and an error page that shows while
 * webErrorDescription is not empty; its retry calls the bound callback.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull

    public final android.widget.ProgressBar progressBar;

    @NonNull

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * A nested binding, not a view: the toolbar and title are reached through titleBar.toolbar and
     * titleBar.tvTitle.
     */
    @NonNull

    public final com.app.bimo.library_common.databinding.LayoutToolbarBinding titleBar;

    @NonNull

    public final android.webkit.WebView webView;

    /**
     * Written only by the subclass setter, which also marks the value dirty; assigning the field
     * directly would skip the rebind.
     */
    @Bindable

    protected ErrorCallback mCallback;

    /**
     * Abstract so the implementing class can set its own dirty bit and notify observers when the
     * value changes.
     */
    public abstract void setCallback(@Nullable ErrorCallback callback);

    @Nullable

    public ErrorCallback getCallback() {

        return mCallback;

    }

    @Bindable

    protected String mWebErrorDescription;

    /**
     * The implementing class shows the error page while this string is non-empty, so passing null
     * or an empty string hides it.
     */
    public abstract void setWebErrorDescription(@Nullable String webErrorDescription);

    @Nullable

    public String getWebErrorDescription() {

        return mWebErrorDescription;

    }

    public static ActivityWebBinding bind(@NonNull View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {

        // The cast holds only when the view was inflated from activity_web, because bind resolves
        // the binding class from that layout id.
        return (ActivityWebBinding) bind(dataBindingComponent, view, R.layout.activity_web);

    }

    @NonNull

    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {

        // With attachToRoot true, the inflated root is added to viewGroup; viewGroup also supplies
        // the layout params in either case.
        return (ActivityWebBinding) inflateInternal(layoutInflater, R.layout.activity_web, viewGroup, attachToRoot, dataBindingComponent);

    }

    @NonNull

    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {

        // Passes a null parent and false, so the root comes back detached and without layout
        // params from a parent.
        return (ActivityWebBinding) inflateInternal(layoutInflater, R.layout.activity_web, null, false, dataBindingComponent);

    }

    public ActivityWebBinding(

            Object bindingComponent, View root, int localFieldCount,

            android.widget.ProgressBar progressBar,

            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,

            com.app.bimo.library_common.databinding.LayoutToolbarBinding titleBar,

            android.webkit.WebView webView) {

        // localFieldCount is the number of observable fields the binding watches; the implementing
        // class passes 0.
        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;

        this.refreshLayout = refreshLayout;

        this.titleBar = titleBar;

        this.webView = webView;

    }

}
