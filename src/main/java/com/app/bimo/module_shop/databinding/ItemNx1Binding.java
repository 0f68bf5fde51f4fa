/*
 * Declares the view holder for the item_nx1 layout, which has the same seven views and NovelBean
 * variable as the book list row: author, cover, description, name, average score, category and
 * score. The static inflate and bind overloads resolve R.layout.item_nx1 through ViewDataBinding,
 * and the non-deprecated ones add DataBindingUtil's default component. setNovel is abstract, so a
 * concrete subclass fills the views from the bean.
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

public abstract class ItemNx1Binding extends ViewDataBinding {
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
   * The bean last passed to setNovel; getNovel returns this field, which is null by default.
   */
  @Bindable
  public NovelBean mNovel;

  /**
   * View arguments follow the same order as the fields, and the stored references are final.
   */
  public ItemNx1Binding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ItemNx1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNx1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNx1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNx1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated view gets no parent layout parameters, whereas a root with
    // attachToRoot false lends them without adding the view.
    return ViewDataBinding.<ItemNx1Binding>inflateInternal(inflater, R.layout.item_nx1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNx1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNx1Binding>inflateInternal(inflater, R.layout.item_nx1, null, false, component);
  }

  @Deprecated
  public static ItemNx1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns, so the view must come from item_nx1.
    return (ItemNx1Binding)bind(component, view, R.layout.item_nx1);
  }
}
