/*
 * Keeps one process-wide initialization of the ad SDK and hands out its ad manager. init must run
 * before get, which throws otherwise. Repeated init calls after the first are ignored, so the
 * first appId wins.
 */
package com.app.bimo.library_common.ad.show

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

object ByteDanceHolder {

    private fun buildConfig(appId: String): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(appId)
            .useTextureView(true)
            .appName("示例书城")
            .titleBarTheme(1)
            .allowShowPageWhenScreenLock(true)
            .supportMultiProcess(true)
            .customController(ByteDanceCustomController())
            .build()
    }

    fun get(): TTAdManager? {
        if (mInit) {
            return TTAdSdk.getAdManager()
        }
        throw RuntimeException("TTAdSdk is not init, please check.")
    }

    /**
     * Set to true before TTAdSdk.init is called, so a second init is skipped even while the first
     * is still running.
     */
    private var mInit = false

    private fun doInit(context: Context, appId: String) {
        if (!mInit) {
            mInit = true
            TTAdSdk.init(context, buildConfig(appId), ByteDanceInitCallback())
        }
    }

    fun init(context: Context, appId: String) {
        doInit(context, appId)
    }
}
