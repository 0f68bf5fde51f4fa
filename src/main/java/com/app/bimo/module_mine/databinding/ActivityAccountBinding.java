/*
 * Declares the account screen's binding: the views the layout names, the included toolbar's own
 * binding, and a vm variable whose setter a subclass supplies.
 */
package com.app.bimo.module_mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.library_common.databinding.LayoutToolbarBinding;
import com.app.bimo.module_mine.viewmodel.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
    @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * The included toolbar layout comes as its own binding, not as a view.
     */
    @NonNull public final LayoutToolbarBinding toolbar;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvCharge;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Only setVm changes this; getVm returns whatever was last set, and null before that.
     */
    @Bindable
    protected AccountViewModel mVm;

    /**
     * Views arrive in alphabetical order of their names, and a subclass must pass them in this
     * order.
     */
    protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.tabs.TabLayout tabLayout, LayoutToolbarBinding toolbar,
        androidx.appcompat.widget.AppCompatTextView tvCharge, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvCharge = tvCharge;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable AccountViewModel vm);

    @Nullable
    public AccountViewModel getVm() {
        return mVm;
    }
}
