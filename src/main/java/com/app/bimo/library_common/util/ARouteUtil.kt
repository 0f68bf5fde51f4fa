package com.app.bimo.library_common.util

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a route, with the extras in [bundle] when given.
 */
object ARouteUtil {
    fun router(path: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    fun router(context: Context, path: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation(context)
    }
}
