package com.app.bimo.library_common.ad.bean

/** A platform's remaining shows (count, refilled from defaultCount) at one position; higher sort goes first. */
data class AdCount(
    val platFormType: Int,
    var sort: Int,
    var defaultCount: Int,
    var count: Int,
    var adProviders: List<AdProvider>
)
