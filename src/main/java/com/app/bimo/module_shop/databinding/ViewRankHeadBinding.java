/*
 * Base type for the rank list header's binding. It holds a RankViewModel and a RankListFragment as
 * bindable variables, with abstract setters for the subclass and plain getters. The static inflate
 * builds the header from view_rank_head with no parent and the default binding component, so the
 * caller attaches the returned root itself.
 */
package com.app.bimo.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_shop.R;
import com.app.bimo.module_shop.fragment.RankListFragment;
import com.app.bimo.module_shop.viewmodel.RankViewModel;

/**
 * Typed handle on view_rank_head: the rank list's header, with the list's view model and fragment.
 */
public abstract class ViewRankHeadBinding extends ViewDataBinding {
  @Bindable
  protected RankViewModel mVm;
  @Bindable
  protected RankListFragment mView;

  public ViewRankHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable RankViewModel vm);

  @Nullable
  public RankViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable RankListFragment view);

  /**
   * Returns the fragment variable, not a view; the header's root view comes from getRoot.
   */
  @Nullable
  public RankListFragment getView() {
    return mView;
  }

  @NonNull
  public static ViewRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is returned unattached. The result is
    // cast to this type, so the layout must produce a ViewRankHeadBinding.
    return ViewDataBinding.<ViewRankHeadBinding>inflateInternal(inflater, R.layout.view_rank_head, null, false, DataBindingUtil.getDefaultComponent());
  }
}
