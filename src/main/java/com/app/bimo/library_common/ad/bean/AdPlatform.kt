package com.app.bimo.library_common.ad.bean

/** An ad platform (AdManager.BYTE_DANCE_AD or TENCENT_AD) with its app key and slots. */
data class AdPlatform(
    val platformType: Int = 0,
    val appKey: String = "",
    val showPositionList: List<AdProvider> = emptyList()
)
