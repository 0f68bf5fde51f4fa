/*
 * Serves the welfare page. One method reports a click on a jump target, and the other fetches the
 * continue-reading record. The continue-reading request runs through execute like call does, but
 * passes both success and failure to the caller's ResultCallback rather than the shared error
 * handling.
 */
package com.app.bimo.module_mine.viewmodel

import android.app.Application
import com.app.bimo.library_common.api.AppService
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.BaseResponse
import com.app.bimo.library_common.model.bean.ContinueReadBean
import com.app.bimo.library_common.net.ResultCallback
import com.app.bimo.library_common.util.JumpUtils

class WelfareViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Passes the id on with the fixed value 1; nothing comes back to the caller.
     */
    fun bannerReport(id: String) = JumpUtils.reportJumpClick(id, 1)

    /** The record to continue reading from (no data when there is none), on the main thread. */
    fun getContinueRead(callback: ResultCallback<BaseResponse<ContinueReadBean?>>) =
        execute { runCatching { RetrofitHelper.create(AppService::class.java).getContinueRead().data() } }
            .onSuccess { r -> r.fold({ callback.onSuccess(BaseResponse(it)) }, callback::onFailure) }.start()
}
