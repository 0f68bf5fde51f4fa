/*
 * Declares the binding of fragment_mine: twenty-four views, each set once by the constructor and
 * marked non-null, and a vm variable whose setter a subclass supplies. getVm reads the stored
 * value back, and this class adds no other behaviour.
 */
package com.app.bimo.module_mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.module_mine.viewmodel.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout backgroundCl;
    @NonNull public final ConstraintLayout clDeal;
    @NonNull public final ConstraintLayout clOpenVip;
    @NonNull public final AppCompatImageView ivAvatar;
    @NonNull public final AppCompatImageView ivRight;
    @NonNull public final AppCompatImageView ivVip;
    @NonNull public final ConstraintLayout llRoot;
    /**
     * These field types follow the view classes in the layout, from androidx core and the
     * SmartRefresh library, so changing a view class in the layout changes the type here too.
     */
    @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;
    @NonNull public final AppCompatTextView tvBookCoin;
    @NonNull public final AppCompatTextView tvBookCoinVal;
    @NonNull public final AppCompatTextView tvBookTicket;
    @NonNull public final AppCompatTextView tvBookTicketVal;
    @NonNull public final AppCompatTextView tvCharge;
    @NonNull public final AppCompatTextView tvId;
    @NonNull public final AppCompatTextView tvLogin;
    @NonNull public final AppCompatTextView tvNickname;
    @NonNull public final AppCompatTextView tvOpenVip;
    @NonNull public final AppCompatTextView tvPhone;
    @NonNull public final AppCompatTextView tvVipExpire;
    @NonNull public final androidx.recyclerview.widget.RecyclerView userRv;
    /**
     * Three views are typed only as View, so the binding exposes nothing more specific for them.
     */
    @NonNull public final View vBookCoinTicket;
    @NonNull public final View vGoSetting;
    @NonNull public final View vLine;
    /**
     * Set only through setVm; it starts as null, so getVm may return null before the first set.
     */
    @Bindable
    protected MineViewModel mVm;

    /**
     * The twenty-four views come in alphabetical order of their names. Most share a type, so a
     * subclass that swaps two arguments still compiles and wires the wrong view.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout backgroundCl, ConstraintLayout clDeal, ConstraintLayout clOpenVip,
        AppCompatImageView ivAvatar, AppCompatImageView ivRight, AppCompatImageView ivVip, ConstraintLayout llRoot,
        androidx.core.widget.NestedScrollView nestedScrollView, com.scwang.smart.refresh.layout.SmartRefreshLayout srl,
        AppCompatTextView tvBookCoin, AppCompatTextView tvBookCoinVal, AppCompatTextView tvBookTicket,
        AppCompatTextView tvBookTicketVal, AppCompatTextView tvCharge, AppCompatTextView tvId, AppCompatTextView tvLogin,
        AppCompatTextView tvNickname, AppCompatTextView tvOpenVip, AppCompatTextView tvPhone, AppCompatTextView tvVipExpire,
        androidx.recyclerview.widget.RecyclerView userRv, View vBookCoinTicket, View vGoSetting, View vLine) {
        // _localFieldCount tells the parent how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundCl = backgroundCl;
        this.clDeal = clDeal;
        this.clOpenVip = clOpenVip;
        this.ivAvatar = ivAvatar;
        this.ivRight = ivRight;
        this.ivVip = ivVip;
        this.llRoot = llRoot;
        this.nestedScrollView = nestedScrollView;
        this.srl = srl;
        this.tvBookCoin = tvBookCoin;
        this.tvBookCoinVal = tvBookCoinVal;
        this.tvBookTicket = tvBookTicket;
        this.tvBookTicketVal = tvBookTicketVal;
        this.tvCharge = tvCharge;
        this.tvId = tvId;
        this.tvLogin = tvLogin;
        this.tvNickname = tvNickname;
        this.tvOpenVip = tvOpenVip;
        this.tvPhone = tvPhone;
        this.tvVipExpire = tvVipExpire;
        this.userRv = userRv;
        this.vBookCoinTicket = vBookCoinTicket;
        this.vGoSetting = vGoSetting;
        this.vLine = vLine;
    }

    /**
     * Abstract: the concrete binding decides what setting vm does.
     */
    public abstract void setVm(@Nullable MineViewModel vm);

    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }
}
