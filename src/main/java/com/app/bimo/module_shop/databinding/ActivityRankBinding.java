/*
 * Exposes the rank screen's toolbar, tab strip and pager as final view fields that a subclass
 * fills once through the constructor; the layout has no variables, so the screen configures these
 * views directly.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Typed handle on activity_rank: the toolbar and the rank tabs over their pages.
 */
public abstract class ActivityRankBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final SlidingTabLayout tl;
  @NonNull
  public final ViewPager vp;

  /**
   * The local field count is passed through to the base binding unchanged.
   */
  public ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      SlidingTabLayout tl,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tl = tl;
    this.vp = vp;
  }
}
