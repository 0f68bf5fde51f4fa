/*
 * Declares the handle for the find-more-comments row and exposes its text view. inflate creates
 * the layout with the default binding component and attaches it to root only when attachToRoot is
 * true.
 */
package com.app.bimo.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_detail.R;

public abstract class ItemFindMoreCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView text;

  protected ItemFindMoreCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemFindMoreCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the row is inflated without a parent.
    return inflateInternal(inflater, R.layout.item_find_more_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
