package com.app.bimo.library_common.helper.http

import android.webkit.WebViewClient

/** The app's WebViewClient; web pages resolve hosts the same way as [OkHttpDns]. */
open class WebViewDnsClient : WebViewClient()
