/*
 * Concrete binding for view_page that finds its views once and never writes to them. The public
 * constructor lets mapBindings walk the root and fill an 8-element array keyed by sViewsWithIds.
 * The private constructor then casts each slot into its field. The dirty flag is raised by
 * invalidateAll and cleared by executeBindings, which has no other work.
 */
package com.app.bimo.library_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.library_reader.R;

/**
 * A binding with no variables: the root is slot 0, the views found by id slots 1 to 7.
 */
public class ViewPageBindingImpl extends ViewPageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();

        // Each slot number must match the index the private constructor casts. For example,
        // R.id.tv_title goes to slot 2, which becomes tvTitle.
        sViewsWithIds.put(R.id.ll_header, 1);

        sViewsWithIds.put(R.id.tv_title, 2);

        sViewsWithIds.put(R.id.content_view, 3);

        sViewsWithIds.put(R.id.fl_other, 4);

        sViewsWithIds.put(R.id.cl_footer, 5);

        sViewsWithIds.put(R.id.tv_progress, 6);

        sViewsWithIds.put(R.id.tv_app_name, 7);

    }

    // runtime flag

    private long mDirtyFlags = -1L;

    public ViewPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,

            @NonNull View root) {

        // The array size 8 covers indices 0 through 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8,

                sIncludes, sViewsWithIds));

    }

    private ViewPageBindingImpl(

            androidx.databinding.DataBindingComponent bindingComponent, View root,

            Object[] bindings) {

        super(bindingComponent, root, 0,

                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],

                (com.app.bimo.library_reader.page.ContentView) bindings[3],

                (android.widget.FrameLayout) bindings[4],

                (android.widget.LinearLayout) bindings[1],

                (android.widget.LinearLayout) bindings[0],

                (android.widget.TextView) bindings[7],

                (android.widget.TextView) bindings[6],

                (android.widget.TextView) bindings[2]);

        // The root's tag is cleared after mapBindings has read it. setRootTag then attaches this
        // binding to the root view.
        this.llRoot.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // The value 1 marks a pending rebind. requestRebind schedules executeBindings, which
            // resets the flag to 0.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Every variable id is reported as set, while nothing is stored.
        boolean variableSet = true;

        return variableSet;

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable field is bound, so no change triggers a rebind.
        return false;

    }

    @Override

    public void executeBindings() {

        synchronized (this) {

            // Only clears the flag. No view is written because no expression is bound.
            mDirtyFlags = 0;

        }

    }

}
