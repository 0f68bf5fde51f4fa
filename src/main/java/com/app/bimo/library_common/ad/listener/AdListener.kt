package com.app.bimo.library_common.ad.listener

import com.app.bimo.library_common.ad.bean.AdExtra

/** An ad's events, from AdHolder; override only those wanted. */
interface AdListener {
    fun onLoadSuccess(adView: Any) {}
    fun onLoadFail() {}
    fun onNotShow() {}
    fun onShow() {}
    fun onClick() {}
    fun onClose() {}
    fun onDislikeClose() {}
    fun onReward(adExtra: AdExtra) {}
    fun onRewardClose(adExtra: AdExtra) {}
    fun onFinish() {}
}
