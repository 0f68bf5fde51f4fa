/*
 * Declares a book card binding with author, cover, name and classify views as final fields and one
 * bindable NovelBean; setNovel is left abstract for the implementing class, and getNovel returns
 * the stored book, which may be null.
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
 * Typed handle on item_nx2: a 2-column card with cover, name, author and first category.
 */
public abstract class ItemNx2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView author;
  @NonNull
  public final BookCover book;
  @NonNull
  public final AppCompatTextView bookName;
  @NonNull
  public final AppCompatTextView tvClassify;
  @Bindable
  protected NovelBean mNovel;

  /**
   * Each view is stored once here and the final fields never change afterward.
   */
  public ItemNx2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView author, BookCover book, AppCompatTextView bookName, AppCompatTextView tvClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.book = book;
    this.bookName = bookName;
    this.tvClassify = tvClassify;
  }

  public abstract void setNovel(@Nullable NovelBean novel);

  @Nullable
  public NovelBean getNovel() {
    return mNovel;
  }
}
