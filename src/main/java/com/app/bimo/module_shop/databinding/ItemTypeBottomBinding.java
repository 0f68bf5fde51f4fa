package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on item_type_bottom: the feed footer.
 */
public abstract class ItemTypeBottomBinding extends ViewDataBinding {

  public ItemTypeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
