/*
 * Kotlin extensions shared across the app. They cover typed reads and writes of one
 * SharedPreferences file, toasts posted to the main thread, colour and drawable lookups through
 * ContextCompat, dp and px conversion, visibility setters and a blank-to-null string helper. Each
 * Fragment form delegates to its Context form through requireContext, so it throws when the
 * fragment is not attached. Writes use apply, so they return before the value reaches disk.
 */
package com.app.bimo.library_common.ext

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils

/** The app's default preferences. */
val Context.prefs: SharedPreferences get() = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false) = prefs.getBoolean(key, defValue)

fun Context.putPrefBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

fun Context.getPrefString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

fun Context.putPrefString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

fun Context.getPrefLong(key: String, defValue: Long = 0L) = prefs.getLong(key, defValue)

fun Context.putPrefLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

/**
 * Can be called off the main thread, because runOnUI moves the toast onto it.
 */
fun Context.toastOnUi(message: CharSequence?) = runOnUI { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }

fun Fragment.toastOnUi(message: CharSequence?) = requireContext().toastOnUi(message)

fun Context.getCompatColor(id: Int) = ContextCompat.getColor(this, id)

fun Fragment.getCompatColor(id: Int) = requireContext().getCompatColor(id)

fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Fragment.getCompatDrawable(id: Int) = requireContext().getCompatDrawable(id)

val Int.dpToPx get() = SizeUtils.dp2px(toFloat())

val Int.pxToDp get() = SizeUtils.px2dp(toFloat())

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** The activity the view's context wraps, if any. */
val View.activity: Activity? get() = ActivityUtils.getActivityByContext(context)

/**
 * Example: " a " gives "a", "   " gives null, and null stays null.
 */
fun String?.trimToNull() = this?.trim()?.ifEmpty { null }
