/*
 * Holds the chapter screen's views as typed, non-null fields that a subclass passes in after
 * mapping the layout. It declares no binding variables, so it only provides access to views.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flChapter;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final View tvRight;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size the slots for
   * observed fields.
   */
  protected ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flChapter, androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.appcompat.widget.Toolbar toolbar, View tvRight, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChapter = flChapter;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
