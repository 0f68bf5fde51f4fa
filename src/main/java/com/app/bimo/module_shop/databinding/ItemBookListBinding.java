/*
 * Declares the view holder for one book row. It exposes author, cover, description, name, average
 * score, category and score views as final fields, plus a bindable NovelBean. The static inflate
 * and bind overloads resolve R.layout.item_book_list through ViewDataBinding, and the
 * non-deprecated ones supply DataBindingUtil's default component. setNovel is left to the concrete
 * subclass, which turns the bean into view content.
 */
package com.app.bimo.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.model.bean.NovelBean;
import com.app.bimo.library_common.view.BookCover;
import com.app.bimo.module_shop.R;

public abstract class ItemBookListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView auther;

  @NonNull
  public final BookCover book;

  @NonNull
  public final AppCompatTextView bookDescribe;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView tvAverageScore;

  @NonNull
  public final AppCompatTextView tvClassify;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * The current book. getNovel returns it as last set, and it stays null until the subclass setter
   * runs.
   */
  @Bindable
  public NovelBean mNovel;

  /**
   * View arguments arrive in the order author, cover, description, name, average score, category,
   * score. The subclass casts each one from a fixed slot of its mapped array.
   */
  public ItemBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView auther, BookCover book, AppCompatTextView bookDescribe,
      AppCompatTextView bookName, AppCompatTextView tvAverageScore, AppCompatTextView tvClassify,
      AppCompatTextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auther = auther;
    this.book = book;
    this.bookDescribe = bookDescribe;
    this.bookName = bookName;
    this.tvAverageScore = tvAverageScore;
    this.tvClassify = tvClassify;
    this.tvScore = tvScore;
  }

  public abstract void setNovel(@Nullable NovelBean novel);

  @Nullable
  public NovelBean getNovel() {
    return mNovel;
  }

  /**
   * Passing a parent with attachToRoot false gives the row the parent's layout parameters without
   * adding it to the parent.
   */
  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookListBinding>inflateInternal(inflater, R.layout.item_book_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookListBinding>inflateInternal(inflater, R.layout.item_book_list, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind, so the view must have been inflated from
   * item_book_list.
   */
  @Deprecated
  public static ItemBookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookListBinding)bind(component, view, R.layout.item_book_list);
  }
}
