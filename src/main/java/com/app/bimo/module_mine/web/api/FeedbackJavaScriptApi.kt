/*
 * Exposes native actions to a feedback web page's JavaScript: closing the hosting screen, opening
 * a picture selector popup, and passing an upload result string to the view model. The context
 * must be an Activity, because two methods cast it and would throw ClassCastException otherwise.
 */
package com.app.bimo.module_mine.web.api

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.webkit.JavascriptInterface
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.view.dialog.PictureSelectorDialog
import com.app.bimo.library_common.web.BaseJavaScriptApi
import com.app.bimo.module_mine.viewmodel.ComplaintFeedbackViewModel
import com.lxj.xpopup.XPopup

class FeedbackJavaScriptApi(private val context: Context, private val vm: ComplaintFeedbackViewModel) :
    BaseJavaScriptApi {
    @JavascriptInterface
    fun backLastPage() {
        (context as Activity).finish()
    }

    /**
     * Called on the WebView's JavaScript thread, so the popup is made and shown on the main thread.
     */
    @JavascriptInterface
    fun selectPicture(maxSelectedNum: Int) {
        (context as Activity).runOnUiThread {
            XPopup.Builder(context).enableDrag(false)
                .navigationBarColor(Color.WHITE).isLightStatusBar(false).asCustom(
                    PictureSelectorDialog(
                        context, maxSelectedNum, false
                    )
                ).show()
        }
    }

    @JavascriptInterface
    fun receiveUploadResult(result: String) {
        // The result goes through postValue instead of being set directly because this method runs
        // off the main thread, and observers of vm.result then receive it on the main thread.
        Coroutine.async {
            vm.result.postValue(result)
        }.start()
    }
}
