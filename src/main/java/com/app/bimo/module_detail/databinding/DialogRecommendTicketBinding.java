/*
 * Declares the typed handle for the recommend-ticket dialog layout. It exposes the tv_remaining
 * text view and holds three bindable inputs: the dialog, a ticket count and a vote flag. A
 * concrete subclass implements their setters to schedule a rebind, while the getters return the
 * stored values. bind attaches a view that was already inflated from this layout.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_detail.R;
import com.app.bimo.module_detail.dialog.RecommendTicketDialog;

public abstract class DialogRecommendTicketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRemaining;
  @Bindable
  protected RecommendTicketDialog mView;
  @Bindable
  protected Integer mTicket;
  @Bindable
  protected Boolean mIsVote;

  protected DialogRecommendTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemaining = tvRemaining;
  }

  public abstract void setView(@Nullable RecommendTicketDialog view);
  @Nullable
  public RecommendTicketDialog getView() {
    return mView;
  }
  public abstract void setTicket(@Nullable Integer ticket);
  @Nullable
  public Integer getTicket() {
    return mTicket;
  }
  public abstract void setIsVote(@Nullable Boolean isVote);
  @Nullable
  public Boolean getIsVote() {
    return mIsVote;
  }

  /**
   * Looks up the binding for R.layout.dialog_recommend_ticket with the default component, so the
   * view passed in is expected to be a root inflated from that layout.
   */
  public static DialogRecommendTicketBinding bind(@NonNull View view) {
    return (DialogRecommendTicketBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_recommend_ticket);
  }
}
