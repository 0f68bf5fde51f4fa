/*
 * Holds the carousel row's banner as a final field set once by the constructor; no variables are
 * declared, so callers configure the banner directly.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/**
 * Typed handle on item_type_banner: the banner carousel row.
 */
public abstract class ItemTypeBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  public ItemTypeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
