/*
 * Declares the handle for the bottom row type, which exposes no views and holds no bindable
 * variables.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTypeBottomBinding extends ViewDataBinding {
  protected ItemTypeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
