/*
 * Set-up helpers for WebViews: a reload that is skipped for a finishing activity, a chrome client
 * that shows load progress on a ProgressBar, and settings that turn on DOM storage and add a
 * JavaScript bridge.
 */
package com.app.bimo.library_common.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.app.bimo.library_common.web.BaseJavaScriptApi

object WebViewHelper {
    fun reLoadUrl(activity: Activity, webView: WebView, url: String) {
        if (!activity.isFinishing) webView.loadUrl(url)
    }

    /** Shows the page's load progress; hidden once loaded. */
    fun webChromeClient(progressBar: ProgressBar) = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar.progress = newProgress
            // Example: progress 40 shows the bar at 40, progress 100 hides it, and a later reload
            // below 100 shows it again.
            progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }
    }

    /** [jsApi] is the page's `window.android`; [javaScript] turns JavaScript on. */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initWebViewSetting(webView: WebView, javaScript: Boolean, jsApi: BaseJavaScriptApi) {
        webView.settings.javaScriptEnabled = javaScript
        webView.settings.domStorageEnabled = true
        // The bridge object is registered under the name "android" whether or not JavaScript was
        // turned on above.
        webView.addJavascriptInterface(jsApi, "android")
    }
}
