/*
 * Follows the same flow as the banner listener but sets no slide interval. Load errors and empty
 * results fail the holder, and errors are reported with platform, position, code and message. A
 * loaded ad gets dislike binding and a shared interaction listener. Its rendering and attachment
 * are deferred to the holder's show block, which is registered before onLoadSuccess.
 */
package com.app.bimo.library_common.ad.show

import android.app.Activity
import android.view.ViewGroup
import com.app.bimo.library_common.ad.core.AdHolder
import com.app.bimo.library_common.analysis.ReportManager
import com.app.bimo.library_common.ext.visible
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.orhanobut.logger.Logger

class NativeExpressAdListener(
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
        Logger.e("==========AD:byte-express-error=$code=$message")
    }

    override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>) {
        if (list.isEmpty()) {
            adHolder.onLoadFail()
            return
        }
        val ad = list[0]
        ByteDanceAd.bindDislike(activity, ad, adHolder)
        ad.setExpressInteractionListener(NativeExpressInteractionListener(adHolder))

        // Captured by the show block, so the ad is rendered once even if the block runs several
        // times.
        var isRender = false
        adHolder.showBlock {
            if (!isRender) {
                ad.render()
            }
            isRender = true
            // The view is detached from any previous container first, because addView throws for a
            // view that still has a parent.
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
