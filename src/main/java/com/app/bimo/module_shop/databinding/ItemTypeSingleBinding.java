/*
 * Base type for the single-list module row's binding. It keeps the RecyclerView that the subclass
 * constructor hands in. It also holds the title, which the subclass's setTitle stores and flags
 * for rebinding; getTitle returns the stored value.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handle on item_type_single: a module with a title and one list.
 */
public abstract class ItemTypeSingleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;
  @Bindable
  protected String mTitle;

  public ItemTypeSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
