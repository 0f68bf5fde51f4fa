/*
 * Declares a card binding with no public view fields and one bindable NovelBean; the implementing
 * class keeps cover, name and score views private and fills them from the book.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.model.bean.NovelBean;

/**
 * Typed handle on item_nx4_score: a 4-column card with cover, name and average score.
 */
public abstract class ItemNx4ScoreBinding extends ViewDataBinding {
  @Bindable
  protected NovelBean mNovel;

  public ItemNx4ScoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can flag the change; getNovel returns null until a book is
   * stored.
   */
  public abstract void setNovel(@Nullable NovelBean novel);

  @Nullable
  public NovelBean getNovel() {
    return mNovel;
  }
}
