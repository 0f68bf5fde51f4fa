/*
 * Declares the handle for a secondary comment row; its only member is the text view it receives
 * through the constructor, and it holds no bindable variables.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSecondaryCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ItemSecondaryCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
