package com.app.bimo.library_common.helper

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

object LocalCacheHelper {
    /** The helpers keep their local data (prefs, database) through UtilCode's app, bound here. */
    fun initialize(context: Context) = Utils.init(context.applicationContext as Application)
}
