/*
 * Declares a book card binding that keeps author, cover, name and ivRank views as final fields,
 * plus one bindable NovelBean read back by getNovel; ivRank is typed as an AppCompatTextView.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.model.bean.NovelBean;
import com.app.bimo.library_common.view.BookCover;

/**
 * Typed handle on item_nx2_hot: a 2-column card with cover, name, author, hot info and a rank badge.
 */
public abstract class ItemNx2HotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView author;
  @NonNull
  public final BookCover book;
  @NonNull
  public final AppCompatTextView bookName;
  @NonNull
  public final AppCompatTextView ivRank;
  @Bindable
  protected NovelBean mNovel;

  public ItemNx2HotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView author, BookCover book, AppCompatTextView bookName, AppCompatTextView ivRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.book = book;
    this.bookName = bookName;
    this.ivRank = ivRank;
  }

  /**
   * Setting the book is left abstract, and getNovel returns null until an implementation stores
   * one.
   */
  public abstract void setNovel(@Nullable NovelBean novel);

  @Nullable
  public NovelBean getNovel() {
    return mNovel;
  }
}
