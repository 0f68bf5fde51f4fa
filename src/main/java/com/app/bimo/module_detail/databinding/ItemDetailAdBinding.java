/*
 * Declares the handle for the detail ad row; its only member is flAd, the FrameLayout that the
 * concrete class takes from the root slot.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flAd;

  protected ItemDetailAdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
  }
}
