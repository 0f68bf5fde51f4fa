/*
 * Abstract type that callers hold for activity_main's binding. It exposes the three views and the
 * vm variable, while the subclass does the binding work.
 */
package com.app.bimo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.bookshelf.viewmodel.BookShelfViewModel;

/** The main screen: the tab pages, the bookshelf's delete bar and the bottom navigation. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bnv;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;
    @Bindable
    protected BookShelfViewModel mVm;

    public abstract void setVm(@Nullable BookShelfViewModel vm);

    @Nullable
    public BookShelfViewModel getVm() {
        return mVm;
    }

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 1 for isSelectLive.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.bottomnavigation.BottomNavigationView bnv,
            android.widget.TextView tvDelete, androidx.viewpager2.widget.ViewPager2 viewPager2) {
        super(bindingComponent, root, localFieldCount);
        this.bnv = bnv;
        this.tvDelete = tvDelete;
        this.viewPager2 = viewPager2;
    }
}
