/*
 * Declares the view holder for the shop screen layout. It exposes the toolbar container, sliding
 * tab strip, search text and view pager as final fields, plus two bindable variables for the
 * fragment and its view model. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_shop, so callers get a concrete
 * subclass whose setters hold the variable logic. The non-deprecated overloads fill in
 * DataBindingUtil's default component.
 */
package com.app.bimo.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.bimo.module_shop.R;
import com.app.bimo.module_shop.fragment.ShopFragment;
import com.app.bimo.module_shop.viewmodel.ShopViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final SlidingTabLayout tl;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ViewPager vp;

  /**
   * Fragment that handles the search click; the concrete subclass reads it when the click happens,
   * so it can be set after inflation.
   */
  @Bindable
  public ShopFragment mView;

  @Bindable
  public ShopViewModel mVm;

  /**
   * Subclasses pass views already looked up from the inflated root, and the final fields keep
   * those references fixed for the life of the binding.
   */
  public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, SlidingTabLayout tl, AppCompatTextView tvSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.tl = tl;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  /**
   * The concrete subclass implements this by storing the fragment, marking the binding dirty and
   * asking for a rebind.
   */
  public abstract void setView(@Nullable ShopFragment view);

  @Nullable
  public ShopFragment getView() {
    return mView;
  }

  public abstract void setVm(@Nullable ShopViewModel vm);

  @Nullable
  public ShopViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses the root only for layout
    // parameters and does not add the view to it.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
