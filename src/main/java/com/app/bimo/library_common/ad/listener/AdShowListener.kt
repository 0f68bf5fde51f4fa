package com.app.bimo.library_common.ad.listener

import com.app.bimo.library_common.ad.bean.AdProvider

/** AdManager.showAd's answer: the slot to load from platformType, or nothing to show. */
interface AdShowListener {
    fun onShowAd(provider: AdProvider, platformType: Int)
    fun onNotShowAd()
}
