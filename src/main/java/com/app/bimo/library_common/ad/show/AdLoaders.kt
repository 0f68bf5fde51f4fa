/*
 * Loads splash, banner, reward and feed ads from the ByteDance SDK into an AdHolder. Each object's
 * loadAd gives loadFromSdk the SDK load call for its kind of ad together with a listener that
 * reports to the holder. loadFromSdk asks AdManager for the position's slot, records it on the
 * holder and builds the AdSlot from the slot's adKey. If AdManager has no slot, or the slot is on
 * another platform, the holder gets onNotShow.
 */
package com.app.bimo.library_common.ad.show

import android.app.Activity
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.bean.AdProvider
import com.app.bimo.library_common.ad.core.AdHolder
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.ad.listener.AdShowListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative

/** Asks AdManager for the position's slot and loads it into adHolder through [load]. */
private fun loadFromSdk(activity: Activity, adPosition: AdPosition, adHolder: AdHolder, load: TTAdNative.(AdSlot) -> Unit) =
    AdManager.showAd(object : AdShowListener {
        override fun onShowAd(provider: AdProvider, platformType: Int) {
            // The slot is recorded even when the next line answers not shown.
            adHolder.adProvider = provider
            // No GDT ad classes are used anywhere, so a GDT slot is not shown.
            if (platformType != AdManager.BYTE_DANCE_AD) return adHolder.onNotShow()
            // The !! throws if ByteDanceHolder.get() returns null; the code id is the only AdSlot
            // setting.
            ByteDanceHolder.get()!!.createAdNative(activity).load(AdSlot.Builder().setCodeId(provider.adKey).build())
        }

        override fun onNotShowAd() = adHolder.onNotShow()
    }, adPosition)

object AdSplash {
    // 3000 is the splash load timeout in milliseconds.
    fun loadAd(activity: Activity, adPosition: AdPosition, adHolder: AdHolder) =
        loadFromSdk(activity, adPosition, adHolder) { loadSplashAd(it, SplashAdListener(adHolder), 3000) }
}

object AdBanner {
    fun loadAd(activity: Activity, adPosition: AdPosition, adHolder: AdHolder) =
        loadFromSdk(activity, adPosition, adHolder) { loadBannerExpressAd(it, BannerExpressAdListener(adHolder, activity)) }
}

object AdReward {
    fun loadAd(activity: Activity, adPosition: AdPosition, adHolder: AdHolder) =
        loadFromSdk(activity, adPosition, adHolder) { loadRewardVideoAd(it, RewardVideoAdListener(adHolder)) }
}

object AdExpress {
    fun loadAd(activity: Activity, adPosition: AdPosition, adHolder: AdHolder) =
        loadFromSdk(activity, adPosition, adHolder) { loadNativeExpressAd(it, NativeExpressAdListener(adHolder, activity)) }
}
