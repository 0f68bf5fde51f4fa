/*
 * Hosts the feedback web page in a WebView and feeds it the pictures the user picks. The page is
 * loaded from the shared h5 host and talks to native code through a FeedbackJavaScriptApi that
 * holds both this activity and the view model. Picked pictures come back through onActivityResult,
 * and each one goes through vm.upload. The address the upload returns is passed to the page's
 * receivePicture function. Strings the view model posts to result are shown as toasts.
 */
package com.app.bimo.module_mine.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.databinding.ActivityWebBinding
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.WebViewHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.helper.http.WebViewDnsClient
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.viewmodel.ComplaintFeedbackViewModel
import com.app.bimo.module_mine.web.api.FeedbackJavaScriptApi
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig

/** The feedback h5 page; the pictures it asks for come back here and go up to the server. */
@Route(path = "/module_mine/feedback")
class FeedbackActivity : BaseVMActivity<ActivityWebBinding, ComplaintFeedbackViewModel>() {
    override val vm: ComplaintFeedbackViewModel by viewModels()

    override val layoutId = R.layout.activity_web

    override fun initView() {
        setSupportToolbar(ui.titleBar.toolbar)
        ui.titleBar.tvTitle.setText(R.string.complaint_feedback)
        ui.webView.webViewClient = WebViewDnsClient()
        // The bridge gets the activity as well as the view model, so the page can act through
        // either one.
        WebViewHelper.initWebViewSetting(ui.webView, true, FeedbackJavaScriptApi(this, vm))
    }

    override fun initData() {
        vm.result.observe(this) { toastOnUi(it) }
        WebViewHelper.reLoadUrl(this, ui.webView, "${RetrofitHelper.h5Host}/feedback")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first for every result. After that, only the picture picker's request code
        // with RESULT_OK goes on, so a cancelled pick ends here.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return
        // Every picked picture starts its own upload and, when that succeeds, its own
        // receivePicture call. realPath is used when present, and path otherwise. The returned
        // address is placed between single quotes in the script.
        PictureSelector.obtainMultipleResult(data).forEach { media ->
            vm.upload(media.realPath ?: media.path) { ui.webView.evaluateJavascript("receivePicture('$it')", null) }
        }
    }
}
