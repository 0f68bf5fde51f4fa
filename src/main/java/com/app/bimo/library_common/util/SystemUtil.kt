/*
 * Reads the device brand and model from Build and the app's version name, which is empty when the
 * package reports none, and converts dp to pixels.
 */
package com.app.bimo.library_common.util

import android.content.Context
import android.os.Build
import com.app.bimo.library_common.ext.getDpToPx

object SystemUtil {
    fun getPhoneBrand(): String = Build.BRAND

    fun getPhoneModel(): String = Build.MODEL

    fun getVerName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * context is not used here. The conversion goes through getDpToPx.
     */
    fun dip2px(context: Context, dp: Float): Int = getDpToPx(dp)
}
