/*
 * Declares the recommend feed's binding with its list and refresh views as final fields and two
 * bindable values, an error callback and a resource; getters return the stored fields, and the
 * abstract setters leave storing, dirty marking and rebind scheduling to the subclass.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.library_common.helper.http.ErrorCallback;
import com.app.bimo.library_common.helper.http.Resource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handle on fragment_recommend: the feed list in a refresh layout, over the default page.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final SmartRefreshLayout srl;
  @Bindable
  protected ErrorCallback mCallback;
  @Bindable
  protected Resource mResource;

  public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setCallback(@Nullable ErrorCallback callback);

  @Nullable
  public ErrorCallback getCallback() {
    return mCallback;
  }

  /**
   * Null is accepted, and getResource returns whatever was last stored in mResource.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }
}
