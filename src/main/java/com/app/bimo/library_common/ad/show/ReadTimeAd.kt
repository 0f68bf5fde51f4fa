package com.app.bimo.library_common.ad.show

/** The reading-time reward ad; nothing here needs the network state that MainActivity reports. */
object ReadTimeAd {
    fun setConnect(connected: Boolean) {}
}
