package com.app.bimo.module_charge.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_pay: the root only.
 */
public abstract class ItemPayBinding extends ViewDataBinding {
  protected ItemPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
