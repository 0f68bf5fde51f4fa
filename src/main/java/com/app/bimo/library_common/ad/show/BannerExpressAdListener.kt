/*
 * Handles the result of loading a banner express ad. On failure it tells the holder and reports
 * the error code, message and position. On success it takes the first ad, binds dislike and
 * interaction callbacks to the holder, and sets a slide interval from the app config. Rendering is
 * deferred to the holder's show block, which renders the ad the first time it runs, moves the ad
 * view into the container passed in and makes it visible. The show block is registered before
 * onLoadSuccess hands the ad view to the holder.
 */
package com.app.bimo.library_common.ad.show

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.app.bimo.library_common.ad.core.AdHolder
import com.app.bimo.library_common.analysis.ReportManager
import com.app.bimo.library_common.ext.visible
import com.app.bimo.library_common.helper.AppConfigHelper
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.orhanobut.logger.Logger

class BannerExpressAdListener(
    private val adHolder: AdHolder, private val activity : Activity
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        adHolder.onLoadFail()
        ReportManager.reportAdExpress(
            mutableMapOf(
                "platform" to "bytedance",
                "position" to adHolder.adPosition.value,
                "code" to code.toString(),
                "message" to message
            )
        )
        Logger.e("==========AD:byte-banner-error=$code=$message")
    }

    override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>) {
        // An empty result counts as a load failure, so the holder never gets a success without an
        // ad.
        if (list.isEmpty()) {
            adHolder.onLoadFail()
            return
        }
        // Only the first ad is used, and any others in the list are ignored.
        val ad = list[0]
        ByteDanceAd.bindDislike(activity, ad, adHolder)
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {

            override fun onAdClicked(view: View, type: Int) {
                adHolder.onClick()
            }

            override fun onAdShow(view: View, type: Int) {
                adHolder.onShow()
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                adHolder.onLoadFail()
                Logger.e("==========AD:byte-banner-render-error=$code=$msg")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e("print", "width = $width, height = $height")
            }
        })

        // Every run of the show block shares this flag, so render() is called only on the first
        // show and later shows just reattach the rendered view.
        var isRender = false
        // Missing config gives 0, which falls outside 30..120 and leaves the SDK's interval
        // unchanged.
        val refreshTime = AppConfigHelper.appConfig.adFlowPositionConfig?.readBottomRefreshTime?:0
        Logger.e("=========ad:阅读页底部banner刷新时间：${refreshTime}秒")
        // The value is in seconds and is converted to milliseconds, so 45 becomes 45000, while
        // values such as 10 or 200 are ignored.
        if(refreshTime in 30..120) {
            ad.setSlideIntervalTime(refreshTime * 1000)
        }
        adHolder.showBlock {
            if (!isRender) {
                ad.render()
            }
            isRender = true
            // A view can have only one parent, so it is detached from any earlier container before
            // it is added to the new one.
            val parent = ad.expressAdView.parent
            if (parent is ViewGroup) {
                parent.removeView(ad.expressAdView)
            }
            it?.removeAllViews()
            it?.addView(ad.expressAdView)
            it?.visible()
        }

        adHolder.onLoadSuccess(ad.expressAdView)
    }
}
