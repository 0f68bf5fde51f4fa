package com.app.bimo.library_common.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

/**
 * Text adapters that the binding classes call statically.
 */
object TextViewBinding {
    /** Counts of 10000 and more read as "x.x万"; other text is kept as it is. */
    @JvmStatic
    @BindingAdapter("fixWanNum")
    fun fixWanNum(tv: TextView, value: String?) {
        val count = value?.toDoubleOrNull()
        tv.text = if (count != null && count >= 10000) String.format("%.1f万", count / 10000) else value
    }

    /** Each paragraph trimmed, blank lines dropped. */
    @JvmStatic
    @BindingAdapter("formatSummary")
    fun formatSummary(tv: TextView, summary: String?) {
        tv.text = summary?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() }?.joinToString("\n")
    }
}
