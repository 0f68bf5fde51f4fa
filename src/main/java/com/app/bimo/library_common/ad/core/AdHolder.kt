/*
 * Manages one ad slot's lifecycle: load dispatches on adType to a type-specific loader, and
 * results come back through the public callbacks such as onLoadSuccess, onLoadFail, onShow,
 * onClose, onReward and onNotShow. Calling show(container) marks the holder as wanting display.
 * Events that arrive before that are queued in waitListener and replayed on show, and the display
 * itself runs the block given to showBlock. loadCallback receives status codes: 1 while waiting or
 * reloading, -1 once the block runs, and -10 when the cycle ends. Express holders are kept in the
 * shared networkAds list so a network reconnect can retry those that were shown without an ad.
 */
package com.app.bimo.library_common.ad.core

import android.app.Activity
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.app.bimo.library_common.ad.api.AdsRepository
import com.app.bimo.library_common.ad.bean.AdExtra
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.bean.AdProvider
import com.app.bimo.library_common.ad.bean.AdType
import com.app.bimo.library_common.ad.bean.isExpress
import com.app.bimo.library_common.ad.listener.AdListener
import com.app.bimo.library_common.ad.show.AdBanner
import com.app.bimo.library_common.ad.show.AdExpress
import com.app.bimo.library_common.ad.show.AdReward
import com.app.bimo.library_common.ad.show.AdSplash
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.ext.runOnUI
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class AdHolder(
    val activity: Activity,
    val adPosition: AdPosition,
    val reuse: Boolean = false,
    var adListener: AdListener? = null,
    var loadCallback: (Int) -> Unit
) {

    private var isReward = false

    private var loading = false

    var adView: Any? = null

    private var adContainer: ViewGroup? = null

    private var retry = 0
    /**
     * Positions missing from AdFactory.adMap are treated as express ads.
     */
    var adType: AdType = AdFactory.adMap[adPosition] ?: AdType.EXPRESS
    var adProvider: AdProvider? = null
    private var lastRenderTime = 0L
    /**
     * Zero means no expiry; setExpiration sets it and isNotExpired checks it.
     */
    private var expirationTime = 0L
    private var isReportShow = false

    companion object {
        private val retryMax by lazy { createRetryMax() }
        private val adLoadTimeout by lazy { createAdLoadTimeout() }
        /**
         * A missing config gives 0, which turns off the refresh check in show.
         */
        val adRefreshInterval by lazy {
            val refreshTime = AppConfigHelper.appConfig.adFlowPositionConfig?.readAdRefreshTime ?: 0
            Logger.e("==============ad:阅读页广告刷新时间:${refreshTime}s")
            refreshTime
        }
        /**
         * Shared across all holders; init only adds express holders, and init and
         * onNetworkConnected prune detached ones.
         */
        private var networkAds: ArrayList<AdHolder> = arrayListOf()

        @Synchronized
        fun onNetworkConnected() {
            // Iterates a copy because each holder's onNetworkConnected may remove itself from
            // networkAds during the loop.
            ArrayList(networkAds).forEach {
                if (it.adType.isExpress()) {
                    it.onNetworkConnected()
                }
            }
        }
    }

    private val handler: Handler by lazy { createHandler() }

    private val runnable by lazy {
        Runnable {
            onRewardLoadTimeout()
        }
    }

    /**
     * Resets per-cycle state so the holder can be shown again. The listener is dropped only after
     * a timeout, so later callbacks cannot reach it.
     */
    private fun onFinish() {
        Logger.e("==============AD：展示广告结束${adPosition.value}============")
        isReportShow = false
        loadCallback.invoke(-10)
        isShowing = false
        adView = null
        retry = 0
        loading = false
        block = null
        waitListener.clear()
        adListener?.onFinish()
        // The timeout runnable is only posted once isTimeoutPosted is set, so it is only removed
        // after that.
        if (adType == AdType.REWARD && isTimeoutPosted) {
            handler.removeCallbacks(runnable)
        }
        if (isTimeout) {
            adListener = null
        }
    }

    /**
     * Runs adLoadTimeout after show posts it for a reward ad. Nothing shown resets isTimeout, so
     * from then on show, reload and onLoadFail return at once.
     */
    private fun onRewardLoadTimeout() {
        Logger.e("==============AD：广告加载超时============")
        isTimeout = true
        if (isShowing) {
            if (adType == AdType.REWARD) {
                report(ActionType.TIMEOUT)
                BaseApplication.instance.toastOnUi("广告加载失败，请重试")
            }
            adListener?.onLoadFail()
            onFinish()
        }
    }

    private fun reload() {
        waitListener.clear()
        if (isTimeout) return
        // An in-flight load is not restarted, which prevents overlapping loads.
        if (loading) return
        Logger.e("============AD:reload")
        load()
    }

    /**
     * True only for an express ad whose view sits in a parent ViewGroup that is attached to a
     * window.
     */
    fun checkAttach(): Boolean {
        if (adType.isExpress()) {
            return adView?.run {
                (this as? View)?.parent as? ViewGroup
            }?.run {
                isAttachedToWindow
            } ?: false
        }
        return false
    }

    /**
     * Clearing isReportShow lets the new ad report SHOW once; a zero lastRenderTime disables the
     * refresh check in show until onShow sets it.
     */
    fun load(): AdHolder {
        isReportShow = false
        loading = true
        lastRenderTime = 0
        when (adType) {
            AdType.SPLASH -> AdSplash.loadAd(activity, adPosition, this)
            AdType.BANNER -> AdBanner.loadAd(activity, adPosition, this)
            AdType.REWARD -> AdReward.loadAd(activity, adPosition, this)
            else -> AdExpress.loadAd(activity, adPosition, this)
        }
        return this
    }

    fun onClick() {
        adListener?.onClick()
        report(ActionType.CLICK)
    }

    /**
     * Express ads reload in place instead of finishing, with no CLOSE report. Other types close
     * with rewardClose only if onReward or onNotShow set isReward.
     */
    fun onClose() {
        if (adType.isExpress()) {
            reload()
            Logger.e("==========关闭信息流广告，重新加载=========")
            return
        }
        if (isReward) {
            adListener?.onRewardClose(adExtra)
        } else adListener?.onClose()
        onFinish()
        report(ActionType.CLOSE)
    }

    fun onDislikeClose() {
        adListener?.onDislikeClose()
    }

    private var isTimeout = false

    /**
     * Example with retryMax 2: the first two failures reload. A third failure before show is
     * queued; replayed after show, retry is still 2, so it reaches the final branch and finishes.
     * loading is cleared first so reload is not blocked.
     */
    fun onLoadFail(isRetry: Boolean = true) {
        if (isTimeout) return
        loading = false
        if (retry < retryMax && isRetry) {
            retry++
            Logger.e("==============AD：广告加载失败重试(${retry})${adPosition.value}============")
            reload()
            return
        } else if (!isShowing) {
            waitListener.add {
                onLoadFail()
            }
            return
        }
        if (adType == AdType.REWARD) {
            BaseApplication.instance.toastOnUi("广告加载失败，请重试")
        }
        adListener?.onLoadFail()
        onFinish()
    }

    /**
     * When show was already called, the ad is displayed at once in the stored container.
     */
    fun onLoadSuccess(adView: Any) {
        this.adView = adView
        retry = 0
        loading = false
        adListener?.onLoadSuccess(adView)
        if (isShowing) {
            show(adContainer)
        }
    }

    private var isShowed = false

    /**
     * Removes express holders whose container is not attached, including any with no container
     * yet, before this holder registers.
     */
    init {
        val detachedHolders = arrayListOf<AdHolder>()
        networkAds.forEach { adHolder ->
            if (adHolder.adType.isExpress()) {
                val isAttached = adHolder.adContainer?.run {
                    isAttachedToWindow
                } ?: false
                if (!isAttached) {
                    detachedHolders.add(adHolder)
                }
            }
        }
        networkAds.removeAll(detachedHolders)
        if (adType.isExpress()) {
            networkAds.add(this)
        }
    }

    /**
     * The timestamp, in seconds, is fixed at first access, so onReward and onRewardClose receive
     * the same object.
     */
    val adExtra by lazy {
        AdExtra((System.currentTimeMillis() / 1000).toString())
    }

    val adExtraString by lazy {
        Gson().toJson(adExtra)
    }


    /**
     * Retries only for a holder that was shown, is still attached and has no ad. Setting isShowing
     * makes a successful load display immediately.
     */
    fun onNetworkConnected() {
        if (adContainer?.isAttachedToWindow == true && adView == null && isShowed) {
            Logger.e("============AD:网络状态更改了，重试加载广告")
            isShowing = true
            reload()
        } else if (adContainer?.isAttachedToWindow != true) {
            networkAds.remove(this)
        }
    }

    /**
     * If show has not been called yet, the call is deferred and replayed by show.
     */
    fun onNotShow() {
        loading = false
        if (!isShowing) {
            waitListener.add {
                onNotShow()
            }
            return
        }
        adListener?.onNotShow()
        //激励广告未展示时也发放奖励并关闭
        if (adType == AdType.REWARD && isShowing) {
            Logger.e("==============AD：广告关闭奖励${adPosition.value}============")
            isReward = true
            adListener?.onReward(adExtra)
            adListener?.onRewardClose(adExtra)
        }
        onFinish()
    }

    fun onReward() {
        Logger.e("==============AD：获取广告奖励${adPosition.value}============")
        isReward = true
        adListener?.onReward(adExtra)
        report(ActionType.REWARD)
    }

    /**
     * SHOW is reported once per load, except banners, which report each time. lastRenderTime
     * drives the refresh check in show.
     */
    fun onShow() {
        lastRenderTime = AppConfigHelper.serverTime
        adListener?.onShow()
        if (!isReportShow || adType == AdType.BANNER) {
            Logger.e("==============AD：onShow=${adPosition.value}============")
            report(ActionType.SHOW)
            isReportShow = true
        }

    }

    /**
     * Replays the success path with the current view, which re-displays it if the holder is
     * showing.
     */
    fun reloadSuccess() {
        adView?.let {
            onLoadSuccess(it)
        }
    }

    /**
     * Nothing is sent without a provider. showType is 1 for splash, 4 for reward and 2 otherwise;
     * uuid is empty when there is no user.
     */
    fun report(actionType: ActionType) {
        if (adProvider == null)
            return
        Coroutine.async {
            val map = mutableMapOf<String, String>()
            map["adid"] = adProvider!!.adid
            val showType = when (adType) {
                AdType.SPLASH -> {
                    "1"
                }
                AdType.REWARD -> {
                    "4"
                }
                else -> {
                    "2"
                }
            }
            map["showType"] = (showType)
            map["positionid"] = adProvider!!.positionid
            map["actionType"] = "${actionType.id}"
            map["uuid"] = (UserHelper.user?.uuid?.toString() ?: "")
            AdsRepository.report(map)
        }.start()
    }

    /**
     * Zero or negative values keep the previous expiry. For example, 30 gives the current
     * elapsedRealtime plus 30000 ms.
     */
    fun setExpiration(second: Long) {
        if (second > 0) {
            expirationTime = SystemClock.elapsedRealtime() + second * 1000
        }
    }

    /**
     * Declared as a var so callers can replace the check.
     */
    var isNotExpired: () -> Boolean = {
        expirationTime == 0L || expirationTime > SystemClock.elapsedRealtime()
    }

    private var isShowing = false
    private var block: ((ViewGroup?) -> Unit)? = null
    private var isTimeoutPosted = false
    /**
     * Queued events take priority over the display block. Without a block, the holder waits for a
     * load, and a reward ad also arms its timeout.
     */
    fun show(viewGroup: ViewGroup?) {
        if (isTimeout) return
        this.adContainer = viewGroup
        isShowing = true
        isShowed = true
        if (adType == AdType.REWARD && isTimeoutPosted) {
            handler.removeCallbacks(runnable)
        }
        // The list is copied because replayed callbacks can reach onFinish, which clears
        // waitListener mid-iteration.
        if (waitListener.isNotEmpty()) {
            loadCallback.invoke(1)
            val listArr = ArrayList<() -> Unit>()
            listArr.addAll(waitListener)
            listArr.forEach {
                it.invoke()
            }
            waitListener.clear()
            // An express ad with no view and no load in progress is reloaded when online.
            if (adType.isExpress() && adView == null && !loading && NetworkUtils.isConnected()) {
                reload()
            }
            return
        }
        if (block != null) {
            // Example for reading positions with refresh interval 30: rendered at serverTime 1000
            // and shown again at 1040, the gap of 40 exceeds 30, so a new ad is loaded instead.
            if ((adPosition == AdPosition.READ_INNER_AD || adPosition == AdPosition.READ_PAGE_AD) && lastRenderTime != 0L) {
                if (adRefreshInterval > 0 && AppConfigHelper.serverTime - lastRenderTime > adRefreshInterval && NetworkUtils.isConnected()) {
                    loadCallback.invoke(1)
                    Logger.e("==========ad:重新加载超时${adPosition.value}")
                    reload()
                    return
                }
            }
            // The block runs on the UI thread; -1 tells the caller the ad was handed to the
            // container.
            runOnUI {
                block?.invoke(viewGroup)
            }
            loadCallback.invoke(-1)
        } else {
            // The timeout is armed only when there is no block yet; onFinish or a later show
            // removes it.
            if (adType == AdType.REWARD) {
                isTimeoutPosted = true
                handler.postDelayed(runnable, adLoadTimeout)
            }
            loadCallback.invoke(1)
            if (adType.isExpress() && adView == null && !loading && NetworkUtils.isConnected()) {
                reload()
            }
        }
    }

    fun showBlock(block: (ViewGroup?) -> Unit) {
        this.block = block
    }

    /**
     * Holds callbacks deferred until show; cleared on replay, reload and finish.
     */
    private val waitListener = arrayListOf<() -> Unit>()

    /**
     * id is sent to the server as actionType in report.
     */
    enum class ActionType(var id: Int) {
        SHOW(1),
        CLICK(2),
        CLOSE(3),
        REWARD(4),
        TIMEOUT(5)
    }
}
