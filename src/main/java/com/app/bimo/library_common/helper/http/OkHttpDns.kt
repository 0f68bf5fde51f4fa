package com.app.bimo.library_common.helper.http

import okhttp3.Dns

/** The DNS of the app's clients: the system lookup, which needs no set-up. */
object OkHttpDns : Dns by Dns.SYSTEM {
    fun init() {}
}
