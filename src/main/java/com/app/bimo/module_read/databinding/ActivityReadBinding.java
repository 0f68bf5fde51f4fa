package com.app.bimo.module_read.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The reading screen: its root holds the PageView. */
public abstract class ActivityReadBinding extends ViewDataBinding {
    public ActivityReadBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
