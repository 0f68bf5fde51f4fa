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
}
