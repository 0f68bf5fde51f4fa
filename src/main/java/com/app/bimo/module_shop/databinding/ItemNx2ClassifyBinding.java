/*
 * Declares a book card binding that keeps the author, cover and name views as final fields and one
 * bindable NovelBean; unlike ItemNx2Binding it holds no tvClassify field, and getNovel returns the
 * stored book or null.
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
 * Typed handle on item_nx2_classify: a 2-column card with cover, name, author and category.
 */
public abstract class ItemNx2ClassifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView author;
  @NonNull
  public final BookCover book;
  @NonNull
  public final AppCompatTextView bookName;
  @Bindable
  protected NovelBean mNovel;

  public ItemNx2ClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView author, BookCover book, AppCompatTextView bookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.book = book;
    this.bookName = bookName;
  }

  /**
   * getNovel reads mNovel, so an implementation must store the book there for the getter to see
   * it.
   */
  public abstract void setNovel(@Nullable NovelBean novel);

  @Nullable
  public NovelBean getNovel() {
    return mNovel;
  }
}
