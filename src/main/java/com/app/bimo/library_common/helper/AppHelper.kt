package com.app.bimo.library_common.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The open activities, oldest first, and whether the app is in the foreground. */
object AppHelper : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()
    private var started = 0
    val isForeground get() = started > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }
}
