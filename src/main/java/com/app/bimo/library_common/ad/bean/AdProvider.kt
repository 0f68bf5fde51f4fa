package com.app.bimo.library_common.ad.bean

/** One ad slot of a platform: adKey is the SDK's code id, adAliasName an AdPosition value. */
data class AdProvider(
    val adid: String = "",
    val positionid: String = "",
    val adKey: String = "",
    val adAliasName: String = "",
    var platformType: Int = 0
)
