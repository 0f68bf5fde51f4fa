/*
 * Adapts ByteDance SDK callbacks into AdHolder events. Feed and splash interactions become click,
 * show, close or load fail, and a dislike removes the ad view and reports onDislikeClose.
 * SplashShowBlock puts a splash view into the container it is shown in. The init callback only
 * logs the SDK's start-up result.
 */
package com.app.bimo.library_common.ad.show

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.app.bimo.library_common.ad.core.AdHolder
import com.app.bimo.library_common.ext.visible
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.orhanobut.logger.Logger

object ByteDanceAd {
    /** A disliked ad leaves its container. */
    fun bindDislike(activity: Activity, ad: TTNativeExpressAd, adHolder: AdHolder) =
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            // The view is detached before onDislikeClose, so the holder hears of the dislike with
            // the ad already gone; a view without a ViewGroup parent is skipped by the safe cast.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                (ad.expressAdView.parent as? ViewGroup)?.removeView(ad.expressAdView)
                adHolder.onDislikeClose()
            }

            override fun onCancel() {}
        })
}

class NativeExpressInteractionListener(private val adHolder: AdHolder) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View, type: Int) = adHolder.onClick()

    override fun onAdShow(view: View, type: Int) = adHolder.onShow()

    /**
     * A failed render is reported as a failed load; a successful render reports nothing, since
     * onShow comes from onAdShow.
     */
    override fun onRenderFail(view: View, msg: String, code: Int) = adHolder.onLoadFail()

    override fun onRenderSuccess(view: View, width: Float, height: Float) {}
}

class SplashInteractionListener(private val adHolder: AdHolder) : TTSplashAd.AdInteractionListener {
    override fun onAdClicked(view: View, type: Int) = adHolder.onClick()

    override fun onAdShow(view: View, type: Int) = adHolder.onShow()

    /**
     * Skipping and the countdown ending both close the splash.
     */
    override fun onAdSkip() = adHolder.onClose()

    override fun onAdTimeOver() = adHolder.onClose()
}

/** Moves the splash view into the container it is shown in. */
class SplashShowBlock(private val splashView: View) : (ViewGroup?) -> Unit {
    override fun invoke(container: ViewGroup?) {
        (splashView.parent as? ViewGroup)?.removeView(splashView)
        container?.removeAllViews()
        container?.addView(splashView)
        container?.visible()
    }
}

/** The SDK's privacy switches, left at its defaults. */
class ByteDanceCustomController : TTCustomController()

class ByteDanceInitCallback : TTAdSdk.InitCallback {
    override fun success() = Logger.e("==========AD:byte-init-success")

    override fun fail(code: Int, msg: String) = Logger.e("==========AD:byte-init-fail=$code=$msg")
}
