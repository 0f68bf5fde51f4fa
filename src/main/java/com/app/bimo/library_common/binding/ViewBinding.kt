package com.app.bimo.library_common.binding

import android.view.View

import androidx.databinding.BindingAdapter

/**
 * View adapters that the binding classes call statically.
 */
object ViewBinding {
    @JvmStatic
    @BindingAdapter("showHide")
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Unlike showHide, a hidden view keeps its space. */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun isVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("onSingleClick")
    fun onSingleClick(view: View, onClick: () -> Unit) = view.onSingleClick(onClick)
}
