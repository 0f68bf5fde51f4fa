/*
 * Declares the handle for the comment section of the detail page. It exposes the rvComment list
 * and holds a BookCommentBean, whose setter a concrete subclass implements so that the heading is
 * redrawn from the bean.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.model.bean.BookCommentBean;

public abstract class ItemTypeDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComment;
  @Bindable
  protected BookCommentBean mComment;

  protected ItemTypeDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvComment = rvComment;
  }

  public abstract void setComment(@Nullable BookCommentBean comment);
  @Nullable
  public BookCommentBean getComment() {
    return mComment;
  }
}
