package com.app.bimo.library_common.binding

import android.view.View

import com.blankj.utilcode.util.ClickUtils

/** A click listener that ignores taps on this view within a second of the last one it let through. */
fun View.onSingleClick(block: () -> Unit) = ClickUtils.applySingleDebouncing(this) { block() }
