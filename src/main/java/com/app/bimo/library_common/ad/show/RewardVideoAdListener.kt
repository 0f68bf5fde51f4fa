/*
 * Drives a rewarded video load in two stages. onRewardVideoAdLoad stores the ad and forwards its
 * show, click, close, video-error and verified-reward events to the holder. The no-argument
 * onRewardVideoCached then installs an expiry check and a show block and reports success. If
 * caching is signalled before any ad is stored, the load fails. Errors are reported with platform,
 * code and message, and a null message is sent as an empty string.
 */
package com.app.bimo.library_common.ad.show

import com.app.bimo.library_common.ad.core.AdHolder
import com.app.bimo.library_common.analysis.ReportManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.orhanobut.logger.Logger

class RewardVideoAdListener(private val adHolder: AdHolder) :
    TTAdNative.RewardVideoAdListener {

    /**
     * Filled by onRewardVideoAdLoad and read by the no-argument cached callback, so the load
     * callback must arrive first.
     */
    var ad: TTRewardVideoAd? = null

    override fun onError(code: Int, message: String?) {
        adHolder.onLoadFail()
        Logger.e("==========AD:byte-reward-error=$code=$message")
        ReportManager.reportAdReward(
            mutableMapOf(
                "platform" to "bytedance",
                "code" to code.toString(),
                "message" to (message ?: "")
            )
        )
    }

    override fun onRewardVideoCached() {
        if (ad != null) {
            // Treat the ad as expired one minute before the SDK's expiration time
            adHolder.isNotExpired = {
                System.currentTimeMillis() < ad!!.expirationTimestamp - 60000
            }
            adHolder.showBlock {
                // The holder's activity is read when the block runs, not at load time.
                ad!!.showRewardVideoAd(adHolder.activity)
            }
            adHolder.onLoadSuccess(ad!!)
        } else {
            adHolder.onLoadFail()
        }
    }

    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
        ad = ttRewardVideoAd
        ttRewardVideoAd.setRewardAdInteractionListener(object :
            TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                adHolder.onShow()
            }

            override fun onAdVideoBarClick() {
                adHolder.onClick()
            }

            override fun onAdClose() {
                adHolder.onClose()
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
                Logger.e("==========AD:byte=onVideoError")
                // A playback error reaches the holder as a load failure and is reported without a
                // code.
                adHolder.onLoadFail()
                ReportManager.reportAdReward(
                    mutableMapOf(
                        "platform" to "bytedance",
                        "message" to "video error"
                    )
                )
            }

            // onReward is called only when rewardVerify is true.
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                // A failed verification gives no reward, and the amount, name and error fields are
                // not used.
                if (rewardVerify) {
                    adHolder.onReward()
                }
            }

            override fun onSkippedVideo() {
            }
        })
    }

    override fun onRewardVideoCached(cachedAd: TTRewardVideoAd?) {
        // This overload reports success with the ad passed in, without setting an expiry check or
        // a show block.
        if (cachedAd != null) {
            adHolder.onLoadSuccess(cachedAd)
            return
        }
        adHolder.onLoadFail()
    }
}
