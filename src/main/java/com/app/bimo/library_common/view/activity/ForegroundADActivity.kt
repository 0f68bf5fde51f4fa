/*
 * Shows a switch-splash ad in a bare activity and closes only once the ad has reported completion
 * and one second has passed. initView queues the ad on the root view and also schedules a timed
 * close. Each path sets its own flag and calls finish. The overridden finish ignores the call
 * until both flags are set, so whichever path comes second actually closes the screen.
 */
package com.app.bimo.library_common.view.activity

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.R
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.core.AdFactory
import com.app.bimo.library_common.ad.listener.AdListener
import com.app.bimo.library_common.base.BaseActivity
import com.app.bimo.library_common.databinding.ActivityForegroundAdBinding

@Route(path = "/common/ForegroundADActivity")
class ForegroundADActivity : BaseActivity<ActivityForegroundAdBinding>() {
    override val layoutId: Int = R.layout.activity_foreground_ad

    override fun initView() {
        // Posting to the root view runs the ad after the current main-thread work, once the layout
        // and flContainer are inflated.
        ui.root.post { showSplashAdWithForeground(this) }
        // The 1 * 1000 ms delay is the minimum time on screen; if the ad finishes at 0.4 s, its
        // finish call is ignored and this one closes.
        ui.root.postDelayed({
            canFinish = true
            finish()
        }, 1 * 1000)
    }

    private fun showSplashAdWithForeground(activity: Activity) {
        val adPopup = AdFactory(
            activity = activity,
            adPosition = AdPosition.SWITCH_SPLASH_AD,
            reuse = false,
            adListener = object : AdListener {
                override fun onFinish() {
                    adFinish = true
                    finish()
                }
            }
        )
        // The ad is rendered inside flContainer.
        adPopup.show(ui.flContainer)
    }

    private var adFinish = false
    private var canFinish = false

    // Closes only after the ad has finished and the minimum display delay has passed
    override fun finish() {
        if (canFinish && adFinish) {
            super.finish()
        }
    }
}
