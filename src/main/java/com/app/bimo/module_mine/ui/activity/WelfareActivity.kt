/*
 * Shows the task-centre web page in a WebView and remembers the last page address so it can be
 * reloaded. initData builds the start address from the h5 host and loads it through WebViewHelper.
 * The WebViewDnsClient set in initEvent sends every link click back through the same reload call
 * and stores each requested or finished address in url. Load errors and a failed sign event set
 * the binding's error text and may set isLoadError, and retry reloads whatever url holds. Back,
 * from the toolbar or the system, first steps back through the WebView history before closing.
 */
package com.app.bimo.module_mine.ui.activity

import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.activity.viewModels
import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.databinding.ActivityWebBinding
import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.library_common.ext.gone
import com.app.bimo.library_common.ext.visible
import com.app.bimo.library_common.helper.WebViewHelper
import com.app.bimo.library_common.helper.http.ErrorCallback
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.helper.http.WebViewDnsClient
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.viewmodel.WelfareViewModel
import com.app.bimo.module_mine.web.api.WelfareJavaScriptApi
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/module_mine/WelfareActivity")
class WelfareActivity : BaseVMActivity<ActivityWebBinding, WelfareViewModel>(), ErrorCallback {

    /**
     * lateinit, so initData must run before retry or the page callbacks read it.
     */
    private lateinit var url: String
    /**
     * Cleared on every page start and set only for a lost connection or a failed sign event.
     */
    private var isLoadError = false

    override val layoutId = R.layout.activity_web

    override val vm: WelfareViewModel by viewModels()

    override fun initData() {
        ui.callback = this
        url = "${RetrofitHelper.h5Host}/task-centre"
        WebViewHelper.reLoadUrl(this, ui.webView, url)
    }

    override fun initEvent() {

        ui.titleBar.toolbar.setNavigationOnClickListener {
            if (ui.webView.canGoBack()) {
                ui.webView.goBack()
            } else {
                // Calling super here skips this class's onBackPressed, so the history check runs
                // once.
                super.onBackPressed()
            }
        }

        // 拦截长按事件
        ui.webView.setOnLongClickListener {
            true
        }

        ui.webView.webChromeClient = WebViewHelper.webChromeClient(ui.progressBar)

        ui.webView.webViewClient = object : WebViewDnsClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new page hides the title and clears the old error text, so a past failure
                // is not shown over the new page.
                ui.titleBar.tvTitle.gone()
                ui.webErrorDescription = ""
                isLoadError = false
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogUtils.e("错误福利=${error?.errorCode},${error?.description}")
                // A null error gives an empty description.
                ui.webErrorDescription = (error?.description ?: "") as String
                // Only the disconnected message sets the flag; any other error just shows its
                // description.
                if (TextUtils.equals(error?.description, "net::ERR_INTERNET_DISCONNECTED")) {
                    isLoadError = true
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Storing the finished address lets retry reload the page the user reached, not
                // the start page.
                this@WelfareActivity.url = url
                ui.titleBar.tvTitle.visible()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                this@WelfareActivity.url = url
                WebViewHelper.reLoadUrl(this@WelfareActivity, view, url)
                // Returning true stops the WebView from loading the link itself, so each
                // navigation goes through WebViewHelper.
                return true
            }

        }
    }

    override fun initEventBus() {

        // A failed sign fetch is shown the same way as being offline.
        LiveEventBus.get(EventBus.FAIL_TO_GET_SIGN, Unit::class.java).observe(this) {
            ui.webErrorDescription =
                "net::ERR_INTERNET_DISCONNECTED"
            isLoadError = true
        }
    }

    override fun initView() {
        setStatusBarBackground(false)

        initToolbar()
        WebViewHelper.initWebViewSetting(ui.webView, true, WelfareJavaScriptApi(vm))

        // Dropping the BELOW rule lets these views start at the top of the RelativeLayout instead
        // of under their anchor.
        removeRelativeBelow(ui.refreshLayout)
        removeRelativeBelow(ui.progressBar)
        // With refresh and load-more both off, pull gestures do nothing on this page.
        ui.refreshLayout.setEnableRefresh(false)
        ui.refreshLayout.setEnableLoadMore(false)
    }

    override fun onBackPressed() {
        if (ui.webView.canGoBack()) {
            ui.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Children are removed and the WebView destroyed before super.onDestroy runs.
        ui.webView.removeAllViews()
        ui.webView.destroy()
        super.onDestroy()
    }

    /**
     * 初始化Toolbar
     */
    private fun initToolbar() {
        val toolbar = ui.titleBar.toolbar
        setSupportToolbar(toolbar)

        ui.titleBar.tvTitle.apply {
            text = getString(R.string.welfare_center)
            setTextColor(getCompatColor(R.color.white))
            // The title starts hidden and onPageFinished shows it.
            gone()
        }
        ui.titleBar.toolbar.apply {
            setBackgroundColor(getCompatColor(R.color.transparent))
            setNavigationIcon(R.drawable.back_w)
        }
    }

    /**
     * Called through ui.callback, which initData sets to this activity.
     */
    override fun retry() {
        WebViewHelper.reLoadUrl(this, ui.webView, url)
    }

    /**
     * 把RelativeLayout的布局变化的属性去除
     */
    private fun removeRelativeBelow(view: View) {
        // The cast needs a RelativeLayout parent; any other parent throws ClassCastException.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.BELOW)
        // The params are assigned back so the view applies the changed rules.
        view.layoutParams = layoutParams
    }

}
