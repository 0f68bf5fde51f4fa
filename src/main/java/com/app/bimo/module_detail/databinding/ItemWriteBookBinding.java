/*
 * Declares the handle for a single novel row. It holds one bindable NovelBean, whose setter a
 * concrete subclass implements to redraw the row, and it exposes no views as fields.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.model.bean.NovelBean;

public abstract class ItemWriteBookBinding extends ViewDataBinding {
  @Bindable
  protected NovelBean mNovel;

  protected ItemWriteBookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNovel(@Nullable NovelBean novel);
  @Nullable
  public NovelBean getNovel() {
    return mNovel;
  }
}
