package com.app.bimo.library_common.ext

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils

// Receiver-less forms of Extensions.kt; a separate file, as the same JVM signatures would clash.

fun getPrefBoolean(context: Context, key: String, defValue: Boolean = false) = context.getPrefBoolean(key, defValue)

fun putPrefBoolean(context: Context, key: String, value: Boolean) = context.putPrefBoolean(key, value)

fun getPrefInt(context: Context, key: String, defValue: Int = 0) = context.prefs.getInt(key, defValue)

fun getCompatColor(context: Context, id: Int) = context.getCompatColor(id)

fun getCompatDrawable(context: Context, id: Int) = context.getCompatDrawable(id)

fun getDpToPx(dp: Int) = dp.dpToPx

fun getDpToPx(dp: Float) = SizeUtils.dp2px(dp)

/** Runs [block] on the main thread, at once when already there. */
fun runOnUI(block: () -> Unit) = ThreadUtils.runOnUiThread(block)
