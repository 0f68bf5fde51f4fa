/*
 * Declares item_combo's binding: the card layout and its coin and money texts as fields, plus the
 * item and isNight variables. The subclass implements their abstract setters, and the getters
 * return the last stored value, or null before any set.
 */
package com.app.bimo.module_charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_charge.model.bean.Item;

/**
 * Base binding for item_combo: the combo card and its two texts, with the item and isNight variables.
 */
public abstract class ItemComboBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;
  @NonNull
  public final AppCompatTextView tvBookCoinTicket;
  @NonNull
  public final AppCompatTextView tvMoney;
  @Bindable
  protected Item mItem;
  /**
   * Boxed, so null is possible besides true and false.
   */
  @Bindable
  protected Boolean mIsNight;

  /**
   * Views arrive already found; the constructor only stores them.
   */
  protected ItemComboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatTextView tvBookCoinTicket, AppCompatTextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tvBookCoinTicket = tvBookCoinTicket;
    this.tvMoney = tvMoney;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setIsNight(@Nullable Boolean isNight);

  @Nullable
  public Boolean getIsNight() {
    return mIsNight;
  }
}
