/*
 * Declares the binding type for the detail screen. It gives public references to the toolbar, the
 * back, more and share icons, the novel name, the recycler list, the refresh layout, the bottom
 * frame and the add and read buttons, plus four bindable variables whose setters are abstract.
 * Static inflate and bind methods create or attach an instance for the activity_detail layout
 * through ViewDataBinding, using the default binding component unless one is passed in. The
 * getters return the m-prefixed fields directly.
 */
package com.app.bimo.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.library_common.helper.http.ErrorCallback;
import com.app.bimo.library_common.helper.http.Resource;
import com.app.bimo.module_detail.R;
import com.app.bimo.module_detail.activity.DetailActivity;
import com.app.bimo.module_detail.viewmodel.DetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView addBtn;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView readBtn;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNovelName;

  /**
   * Returned by getVm; setVm is abstract, so a subclass decides how this is stored and when views
   * rebind.
   */
  @Bindable
  public DetailViewModel mVm;

  @Bindable
  public DetailActivity mView;

  @Bindable
  public ErrorCallback mCallback;

  @Bindable
  public Resource mResource;

  /**
   * The subclass supplies the view arguments already cast; _localFieldCount, the number of
   * observed fields, goes straight to the base class.
   */
  public ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addBtn, FrameLayout bottom, AppCompatImageView ivBack,
      AppCompatImageView ivMore, AppCompatImageView ivShare, AppCompatTextView readBtn,
      RecyclerView rvDetail, SmartRefreshLayout srl, Toolbar toolbar,
      AppCompatTextView tvNovelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.bottom = bottom;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.readBtn = readBtn;
    this.rvDetail = rvDetail;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvNovelName = tvNovelName;
  }

  public abstract void setVm(@Nullable DetailViewModel vm);

  @Nullable
  public DetailViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable DetailActivity view);

  @Nullable
  public DetailActivity getView() {
    return mView;
  }

  public abstract void setCallback(@Nullable ErrorCallback callback);

  @Nullable
  public ErrorCallback getCallback() {
    return mCallback;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent, no layout params from a parent are applied, and the caller must add the
    // returned root view itself.
    return (ActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, null, false,
        _bindingComponent);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, _bindingComponent);
  }

  /**
   * For a view that is already inflated, using the default component.
   */
  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from activity_detail.
    return (ActivityDetailBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_detail);
  }
}
