package com.app.bimo.library_common.ad.show

/** The reading-time reward ad's network state, kept by the main screen's network listener. */
object ReadTimeAd {
    var connected = true
        private set

    fun setConnect(connected: Boolean) {
        this.connected = connected
    }
}
