package com.app.bimo.library_common.ad.bean

/** How a position's ad is loaded and shown (AdFactory.adMap). */
enum class AdType { SPLASH, BANNER, REWARD, EXPRESS }

/** Feed ads, which are re-attached and reloaded in place. */
fun AdType.isExpress() = this == AdType.EXPRESS
