package com.app.bimo.library_common.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.core.AdManager

/** Counts open and started activities to show the splash ad on a return from the background. */
object AppHelper : Application.ActivityLifecycleCallbacks {
    private var created = 0
    private var started = 0
    /** Set when the app went to the background; cleared when its last activity is gone. */
    private var wasInBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        created++
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && wasInBackground && AdManager.checkShowAd(AdPosition.SWITCH_SPLASH_AD)) {
            ARouter.getInstance().build("/common/ForegroundADActivity").navigation(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) wasInBackground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (--created == 0) wasInBackground = false
    }
}
