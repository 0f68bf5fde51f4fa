/*
 * Declares the handle for the recommendation row; its only member is rvRecommond, the list the
 * concrete class finds by id, and it holds no bindable variables.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTypeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommond;

  protected ItemTypeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvRecommond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecommond = rvRecommond;
  }
}
