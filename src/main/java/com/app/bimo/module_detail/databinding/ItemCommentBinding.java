/*
 * Declares the handle for a single comment row. It exposes the like button text view and the reply
 * list, and holds one bindable CommentBean that a concrete subclass pushes into the row's views
 * when it is set.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.model.bean.CommentBean;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView likeBtn;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReply;
  @Bindable
  protected CommentBean mComment;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView likeBtn, androidx.recyclerview.widget.RecyclerView rvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeBtn = likeBtn;
    this.rvReply = rvReply;
  }

  public abstract void setComment(@Nullable CommentBean comment);
  @Nullable
  public CommentBean getComment() {
    return mComment;
  }
}
