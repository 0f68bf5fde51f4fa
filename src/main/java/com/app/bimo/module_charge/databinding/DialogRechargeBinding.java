/*
 * Declares dialog_recharge's binding: the two RecyclerViews as fields and the isNight and vm
 * variables. The subclass implements their abstract setters, and the getters return the last
 * stored value, or null before any set.
 */
package com.app.bimo.module_charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.module_charge.viewmodel.BookChargeViewModel;

/**
 * Base binding for dialog_recharge: pay ways and combos, with the isNight and vm variables.
 */
public abstract class DialogRechargeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCombo;
  @NonNull
  public final RecyclerView rvPay;
  /**
   * A boxed Boolean, so it may be null; the subclass reads null as false when it picks the
   * background.
   */
  @Bindable
  protected Boolean mIsNight;
  @Bindable
  protected BookChargeViewModel mVm;

  protected DialogRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCombo, RecyclerView rvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCombo = rvCombo;
    this.rvPay = rvPay;
  }

  public abstract void setIsNight(@Nullable Boolean isNight);

  @Nullable
  public Boolean getIsNight() {
    return mIsNight;
  }

  public abstract void setVm(@Nullable BookChargeViewModel vm);

  @Nullable
  public BookChargeViewModel getVm() {
    return mVm;
  }
}
