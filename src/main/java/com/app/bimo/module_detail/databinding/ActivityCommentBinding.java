/*
 * Base type for the comment screen binding: typed view fields plus six variables that the layout
 * reads. Each setter is abstract, so the concrete binding can mark its own dirty state and request
 * a rebind, while each getter returns only what was last stored in the matching protected field.
 * CommentActivity sets vm, view, callback and avatar once in initView, and sets resource on every
 * commentData emission; userHelper is not set by CommentActivity.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.helper.UserHelper;
import com.app.bimo.library_common.helper.http.ErrorCallback;
import com.app.bimo.library_common.helper.http.Resource;
import com.app.bimo.module_detail.activity.CommentActivity;
import com.app.bimo.module_detail.viewmodel.CommentViewModel;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;
  @NonNull
  public final androidx.appcompat.widget.Toolbar tb;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSend;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userImg;
  /**
   * These protected fields are written by the concrete setters and read back by the getters below.
   */
  @Bindable
  protected CommentViewModel mVm;
  @Bindable
  protected UserHelper mUserHelper;
  @Bindable
  protected CommentActivity mView;
  @Bindable
  protected ErrorCallback mCallback;
  @Bindable
  protected String mAvatar;
  /**
   * A raw Resource type, so a value of any payload type can be stored here.
   */
  @Bindable
  protected Resource mResource;

  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rv,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl, androidx.appcompat.widget.Toolbar tb,
      androidx.appcompat.widget.AppCompatTextView tvSend, androidx.appcompat.widget.AppCompatTextView tvTitle,
      androidx.appcompat.widget.AppCompatImageView userImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.srl = srl;
    this.tb = tb;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.userImg = userImg;
  }

  public abstract void setVm(@Nullable CommentViewModel vm);
  @Nullable
  public CommentViewModel getVm() {
    return mVm;
  }
  public abstract void setUserHelper(@Nullable UserHelper userHelper);
  @Nullable
  public UserHelper getUserHelper() {
    return mUserHelper;
  }
  public abstract void setView(@Nullable CommentActivity view);
  @Nullable
  public CommentActivity getView() {
    return mView;
  }
  public abstract void setCallback(@Nullable ErrorCallback callback);
  @Nullable
  public ErrorCallback getCallback() {
    return mCallback;
  }
  public abstract void setAvatar(@Nullable String avatar);
  @Nullable
  public String getAvatar() {
    return mAvatar;
  }
  public abstract void setResource(@Nullable Resource resource);
  @Nullable
  public Resource getResource() {
    return mResource;
  }
}
