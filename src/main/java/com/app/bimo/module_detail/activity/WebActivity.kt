package com.app.bimo.module_detail.activity

import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseActivity
import com.app.bimo.library_common.databinding.ActivityWebBinding
import com.app.bimo.library_common.helper.WebViewHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.module_detail.R

/** A web page: extra "url", a full address or a path on the h5 host. */
@Route(path = "/module_setting/web")
class WebActivity : BaseActivity<ActivityWebBinding>() {
    override val layoutId = R.layout.activity_web

    override fun initView() {
        setSupportToolbar(ui.titleBar.toolbar)
        ui.refreshLayout.setEnableRefresh(false)
        ui.webView.webChromeClient = WebViewHelper.webChromeClient(ui.progressBar)
        // Links open in this page, not in a browser.
        ui.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url").orEmpty()
        WebViewHelper.reLoadUrl(this, ui.webView, if (url.contains("://")) url else RetrofitHelper.h5Host + url)
    }
}
