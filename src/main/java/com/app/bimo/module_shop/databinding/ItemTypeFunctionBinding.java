package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on item_type_function: the store entries row; its views are read by id.
 */
public abstract class ItemTypeFunctionBinding extends ViewDataBinding {

  public ItemTypeFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
