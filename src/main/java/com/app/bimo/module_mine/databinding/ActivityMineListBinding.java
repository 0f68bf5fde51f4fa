/*
 * Declares a list screen's binding: a RecyclerView and the included toolbar's binding, both set
 * once by the constructor. There are no variables.
 */
package com.app.bimo.module_mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.library_common.databinding.LayoutToolbarBinding;

public abstract class ActivityMineListBinding extends ViewDataBinding {
    @NonNull public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull public final LayoutToolbarBinding toolbar;

    /**
     * rv comes before toolbar, in alphabetical order of the names.
     */
    protected ActivityMineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView rv, LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.toolbar = toolbar;
    }
}
