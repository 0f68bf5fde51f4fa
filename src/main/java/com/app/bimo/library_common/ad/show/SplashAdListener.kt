/*
 * Turns splash ad load results into holder calls. Errors and timeouts fail the load. A loaded ad
 * that has a view gets an interaction listener, a show block that wraps the view, and a success
 * report.
 */
package com.app.bimo.library_common.ad.show

import com.app.bimo.library_common.ad.core.AdHolder
import com.app.bimo.library_common.analysis.ReportManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.orhanobut.logger.Logger

/**
 * 回调
 */
class SplashAdListener(private val adHolder: AdHolder) : TTAdNative.SplashAdListener {

    override fun onError(code: Int, message: String) {
        adHolder.onLoadFail()
        ReportManager.reportAdReward(
            mutableMapOf(
                "platform" to "bytedance",
                "position" to adHolder.adPosition.value,
                "code" to code.toString(),
                "message" to message
            )
        )
        Logger.e("==========AD:byte-splash-error=$code=$message")
    }

    override fun onTimeout() {
        adHolder.onLoadFail()
    }

    override fun onSplashAdLoad(ad: TTSplashAd) {
        val splashView = ad.splashView
        // An ad without a view cannot be shown, so it is treated as a failed load.
        if (splashView == null) {
            adHolder.onLoadFail()
        } else {
            ad.setSplashInteractionListener(
                SplashInteractionListener(adHolder)
            )
            // The show block is registered before onLoadSuccess, so it is already in place when
            // the holder learns that the ad is ready.
            adHolder.showBlock(SplashShowBlock(splashView))
            adHolder.onLoadSuccess(splashView)
        }
    }
}
