/*
 * Declares the binding type for the header_user_like layout, exposing its title text view. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.app.bimo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_mine.R;

public abstract class HeaderUserLikeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * _localFieldCount is forwarded to the base class as the number of observable slots; the
   * implementation passes 0.
   */
  public HeaderUserLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }

  @Deprecated
  @NonNull
  public static HeaderUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<HeaderUserLikeBinding>inflateInternal(inflater, R.layout.header_user_like, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HeaderUserLikeBinding>inflateInternal(inflater, R.layout.header_user_like, null, false, component);
  }

  @NonNull
  public static HeaderUserLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderUserLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result; the layout id lets the binding mapper choose the matching
    // implementation for view.
    return (HeaderUserLikeBinding)bind(component, view, R.layout.header_user_like);
  }

  public static HeaderUserLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
