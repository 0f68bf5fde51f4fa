/*
 * Declares the views and variables of activity_book_charge's binding. The views are final fields,
 * and vm, callback and resource are fields with abstract setters. Each getter returns the last
 * value a setter stored, or null before any set.
 */
package com.app.bimo.module_charge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.library_common.databinding.LayoutToolbarBinding;
import com.app.bimo.library_common.helper.http.ErrorCallback;
import com.app.bimo.library_common.helper.http.Resource;
import com.app.bimo.module_charge.viewmodel.BookChargeViewModel;

/**
 * Base binding for activity_book_charge: title bar, pay ways, combos, rules and the pay button; the
 * callback and resource go to the included default page.
 */
public abstract class ActivityBookChargeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChargeCombo;
  @NonNull
  public final RecyclerView rvPayWay;
  /**
   * The toolbar is a nested binding of library_common's layout_toolbar, not a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;
  @NonNull
  public final TextView tvPay;
  @NonNull
  public final TextView tvRuleContent;
  /**
   * The subclass setters write these fields, which is what the getters below read.
   */
  @Bindable
  protected BookChargeViewModel mVm;
  @Bindable
  protected ErrorCallback mCallback;
  @Bindable
  protected Resource mResource;

  /**
   * Views arrive already found from the root; the constructor only stores them.
   */
  protected ActivityBookChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChargeCombo, RecyclerView rvPayWay, LayoutToolbarBinding toolbar, TextView tvPay,
      TextView tvRuleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChargeCombo = rvChargeCombo;
    this.rvPayWay = rvPayWay;
    this.toolbar = toolbar;
    this.tvPay = tvPay;
    this.tvRuleContent = tvRuleContent;
  }

  public abstract void setVm(@Nullable BookChargeViewModel vm);

  @Nullable
  public BookChargeViewModel getVm() {
    return mVm;
  }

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
}
