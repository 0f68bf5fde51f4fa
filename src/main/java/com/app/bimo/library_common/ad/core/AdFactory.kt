/*
 * Keeps a pool of loaded ad holders for one placement and shows them in containers. Holders live
 * in a companion map keyed by position, so all factories for a position share them. show() asks
 * getAdHolder for a usable holder; when none is ready the container is queued and loadAd creates
 * holders up to adNum, serving queued containers as each one is added. loadCallback folds
 * load-progress deltas into loadCount and tells loadListener whether a load is pending.
 */
package com.app.bimo.library_common.ad.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.bean.AdPosition.*
import com.app.bimo.library_common.ad.bean.AdType
import com.app.bimo.library_common.ad.bean.isExpress
import com.app.bimo.library_common.ad.listener.AdListener
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.ext.toastOnUi
import com.blankj.utilcode.util.NetworkUtils
import com.orhanobut.logger.Logger

class AdFactory(
    val activity: Activity,
    private val adPosition: AdPosition,
    private val preLoad: Boolean = false,
    private val reuse: Boolean = false,
    private val adNum: Int = 1,
    private val adListener: AdListener? = null,
    private val loadListener: ((Boolean) -> Unit)? = null,
    private val expSecond: Long = 0,
    private val checkAttach: Boolean = false
) {

    companion object {
        /**
         * Every current AdPosition constant has an entry; adType falls back to EXPRESS for any
         * other.
         */
        val adMap: Map<AdPosition, AdType> = mutableMapOf(
            SPLASH_AD to AdType.SPLASH,
            SWITCH_SPLASH_AD to AdType.SPLASH,
            BOOK_DETAIL_AD to AdType.EXPRESS,
            BOOK_DETAIL_DOWN_AD to AdType.REWARD,
            BOOK_SEARCH_AD to AdType.EXPRESS,
            BOOKSHELF_AD to AdType.EXPRESS,
            READ_BOTTOM_AD to AdType.BANNER,
            READ_DOWN_VIDEO_AD to AdType.REWARD,
            READ_INNER_AD to AdType.EXPRESS,
            READ_PAGE_AD to AdType.EXPRESS,
            READ_TIME_AD to AdType.REWARD,
            READ_TTS_AD to AdType.REWARD,
            EXPLORE_INSERT_AD to AdType.EXPRESS,
            EXPLORE_VIDEO_AD to AdType.REWARD,
            BOOK_COIN_AD to AdType.REWARD,
            HIDE_AD to AdType.REWARD,
            CHANNEL_AD to AdType.REWARD,
        )

        /**
         * Shared across instances, so holders loaded by one factory can be shown by another for
         * the same position.
         */
        private var adHolders: MutableMap<AdPosition, ArrayList<AdHolder>> = linkedMapOf()
    }

    private var adType: AdType = adMap[adPosition] ?: AdType.EXPRESS

    /**
     * Round-robin cursor into this position's holder list, wrapped to 0 once past the end.
     */
    private var index = 0
    private var loadNum = 0
    private var loadCount = 0
    /**
     * Counts consecutive attached holders skipped in one lookup, capped at 3.
     */
    private var attachCheck = 0

    /**
     * Containers that asked to show while no holder was ready, served oldest first.
     */
    private val waitList = ArrayList<ViewGroup?>()

    // Tracks pending loads and reports whether any are still in progress
    private var loadCallback: ((Int) -> Unit) = {
        loadCount += it
        if (loadCount < 0) {
            // Clamps negative totals, so 0 plus a delta of -1 stays 0 and the listener sees no
            // pending load.
            loadCount = 0
        }
        loadListener?.invoke(loadCount > 0)
    }

    init {
        for (index in 0 until getAdSize()) {
            // Holders left by earlier factories for this position get reloadSuccess before any
            // preload.
            adHolders[adPosition]?.get(index)?.reloadSuccess()
        }
        if (preLoad) loadAd()
    }

    /**
     * Expired holders are removed and the lookup retried; without reuse the chosen holder leaves
     * the shared list, so it is handed out once.
     */
    @Synchronized

    private fun getAdHolder(): AdHolder? {
        if (index >= getAdSize()) {
            index = 0
        }
        var adHolder = adHolders[adPosition]?.getOrNull(index)
        // A holder whose isNotExpired check returns false is dropped, and the lookup is retried on
        // the shorter list.
        if (adHolder?.isNotExpired?.invoke() == false) {
            Logger.e("==============AD：过期广告${adPosition.value}============")
            adHolders[adPosition]?.remove(adHolder)
            return getAdHolder()
        }
        if (reuse.not() && adHolder != null) {
            adHolders[adPosition]?.remove(adHolder)
        }
        // Holders whose checkAttach() is true are skipped by advancing index; with two attached
        // holders, 0, 1 and 0 are skipped, then index 1 is returned anyway.
        if (reuse && checkAttach && adHolder != null && adType.isExpress() && attachCheck < 3) {
            if (adHolder.checkAttach()) {
                attachCheck++
                index++
                return getAdHolder()
            }
        }

        attachCheck = 0

        if (adHolder != null) {
            // Points the holder's events and load deltas at this factory; loadCallback is rebound
            // only when the listener differs.
            if (adHolder.adListener != adListener) {
                adHolder.adListener = adListener
                adHolder.loadCallback = loadCallback
            }
        }

        return adHolder
    }


    private fun getAdSize(): Int = adHolders[adPosition]?.size ?: 0

    @Synchronized
    private fun loadAd() {
        // The range is fixed on entry, so only missing holders are made: size 1 with adNum 3
        // creates two.
        for (index in getAdSize() + loadNum until adNum) {
            loadNum++
            val adHolder = AdHolder(
                activity, adPosition, reuse, adListener, loadCallback
            ).apply {
                setExpiration(expSecond)
            }

            if (adHolders[adPosition] == null) {
                adHolders[adPosition] = ArrayList()
            }

            adHolders[adPosition]?.add(adHolder.load())
            loadNum--

            if (waitList.isNotEmpty()) {
                val viewGroup = waitList.first()
                waitList.remove(viewGroup)
                // isWait false keeps the served container from being queued again.
                showAd(viewGroup, false)
            }
        }
    }


    @Synchronized
    private fun showAd(viewGroup: ViewGroup?, isWait: Boolean = false): Boolean {
        // Reward ads fail at once without a network, after a toast.
        if (!NetworkUtils.isConnected() && adType == AdType.REWARD) {
            BaseApplication.instance.toastOnUi("当前网络未连接，请检查网络状态后重试！")
            return false
        }

        val adHolder = getAdHolder()
        if (adHolder != null) {
            index++
            loadListener?.invoke(loadCount > 0)
            adHolder.show(viewGroup)
            // Refills the pool after a successful show when preloading.
            if ((getAdSize() + loadNum) < adNum && preLoad) {
                loadAd()
            }
            return true
        } else {
            if (isWait) {
                waitList.add(viewGroup)
            }
            // Marks a load as pending before loadAd starts it.
            loadCount++
            loadListener?.invoke(loadCount > 0)
            loadAd()
            return false
        }
    }


    /**
     * The return true inside any exits checkAd itself; a holder counts only if its adView is a
     * direct child of viewGroup.
     */
    fun checkAd(viewGroup: ViewGroup): Boolean =
        adHolders[adPosition]?.any { holder ->
            val adView = holder.adView
            if (adView is View) {
                if (viewGroup.indexOfChild(adView) != -1) {
                    return true
                }
            }
            return@any false
        } ?: false


    /**
     * Always queues the container if nothing is ready, discards the success flag and returns this
     * for chaining.
     */
    fun show(viewGroup: ViewGroup? = null): AdFactory {
        showAd(viewGroup, true)
        return this
    }

    fun init() {

    }
}
