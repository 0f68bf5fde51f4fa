package com.app.bimo.library_common.util

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.api.AppService
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.ReportBean

/**
 * Opens the page of a jump path: a route ("/reader/page?NovelId=1") or a deep link
 * ("android://<package>/bimo/MainActivity?tabIndex=bookshelf"), its query given as String extras;
 * a web address opens the web page.
 */
object JumpUtils {
    fun jumpPage(bean: ReportBean) {
        val path = bean.path?.takeIf { it.isNotBlank() } ?: return
        val uri = Uri.parse(path)
        if (uri.scheme?.startsWith("http") == true) {
            ARouter.getInstance().build("/module_setting/web").withString("url", path).navigation()
            return
        }
        val postcard = ARouter.getInstance().build(uri.path)
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.navigation()
    }

    fun jumpReader(bean: ReportBean) {
        ARouter.getInstance().build("/reader/page")
            .withString("NovelId", bean.bookId).withString("ChapterId", bean.chapterId).navigation()
    }

    /** Reports a click on jump [id] (type 1: banner). */
    fun reportJumpClick(id: String?, type: Int) {
        Coroutine.async { RetrofitHelper.create(AppService::class.java).reportJumpClick(id, type) }.start()
    }
}
