/*
 * Base type for the two-list module row's binding. It keeps the two RecyclerView references that
 * the subclass constructor passes in. The subclass's setTitle stores the title and marks it for
 * rebinding, and getTitle reads the stored value back.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handle on item_type_combination: a module with a title, a top list and a bottom list.
 */
public abstract class ItemTypeCombinationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBottom;
  @NonNull
  public final RecyclerView rvTop;
  /**
   * Null until setTitle runs; the subclass writes it before flagging a rebind.
   */
  @Bindable
  protected String mTitle;

  public ItemTypeCombinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBottom, RecyclerView rvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
