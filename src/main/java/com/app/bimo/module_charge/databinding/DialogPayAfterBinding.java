/*
 * Exposes dialog_pay_after's close icon and its paid, continue and reselect buttons as fields. It
 * has no bindable variables, so any behaviour is attached to these views by the code holding the
 * binding.
 */
package com.app.bimo.module_charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_pay_after: the close button and the three answers.
 */
public abstract class DialogPayAfterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;
  @NonNull
  public final TextView btnPaid;
  @NonNull
  public final TextView btnReselect;
  @NonNull
  public final ImageView ivClose;

  /**
   * Parameters come in name order, not layout order.
   */
  protected DialogPayAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, TextView btnPaid, TextView btnReselect, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnPaid = btnPaid;
    this.btnReselect = btnReselect;
    this.ivClose = ivClose;
  }
}
