/*
 * Handles banner taps from a welfare web page. The banner JSON is parsed and the tap is reported
 * through the view model. The user is then sent either to the banner's redirect path or, for a
 * continue-reading banner, to a target chosen from the view model's continue-reading response.
 */
package com.app.bimo.module_mine.web.api

import android.webkit.JavascriptInterface
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.enums.ReportReferer
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.model.bean.BannerBean
import com.app.bimo.library_common.model.bean.BaseResponse
import com.app.bimo.library_common.model.bean.ContinueReadBean
import com.app.bimo.library_common.model.bean.ReportBean
import com.app.bimo.library_common.net.ResultCallback
import com.app.bimo.library_common.util.JumpUtils
import com.app.bimo.library_common.web.BaseJavaScriptApi
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.viewmodel.WelfareViewModel
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class WelfareJavaScriptApi(private val vm: WelfareViewModel):BaseJavaScriptApi {

    /**
     * 点击Banner
     */
    @JavascriptInterface
    fun tapBanner(bannerJson: String) {
        // The try expression yields the parsed banner, or null after a parse error has been
        // printed and shown as a toast. A null skips the ?.let below, so nothing is reported and
        // no navigation happens.
        try {
            Gson().fromJson(bannerJson, BannerBean::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            BaseApplication.instance.toastOnUi(
                BaseApplication.instance.getString(R.string.fail_to_parse_json)
            )
            null
        }?.let {
            // The tap is reported before routing, so both branches below count it.
            bannerReport(it.id)
            // Redirect type 11 resumes reading instead of opening the redirect path.
            if (it.redirectType == 11) {
                //续读功能
                continueRead(it)
            } else {
                JumpUtils.jumpPage(
                    ReportBean(
                        it.redirectPath,
                        referer = ReportReferer.BANNER.referer, it.id))
            }
        }
    }

    /**
     * banner上报
     */
    private fun bannerReport(id: String) {
        vm.bannerReport(id)
    }

    private fun continueRead(bannerBean: BannerBean){
        vm.getContinueRead(object :
            ResultCallback<BaseResponse<ContinueReadBean?>>(null) {
            override fun onSuccess(bean: BaseResponse<ContinueReadBean?>) {
                // Null data ends here with no navigation. An isOutOfChapter value of 1 falls back
                // to the banner's redirect path. Any other value opens the reader at the returned
                // book, chapter and position, with the banner id as sub-referer.
                bean.data?.let {
                    if (it.isOutOfChapter!=1) {
                        JumpUtils.jumpReader(
                            ReportBean(
                                bookId = it.bookId,
                                chapterId = it.chapterId,
                                chapterName = it.chapterName,
                                auth = it.auth,
                                authType = it.authType.toString(),
                                position = it.position.toString(),
                                referer = ReportReferer.BANNER.referer,
                                subReferer = bannerBean.id
                            )
                        )
                    }else{
                        JumpUtils.jumpPage(
                            ReportBean(
                                bannerBean.redirectPath,
                                referer = ReportReferer.BANNER.referer, bannerBean.id))
                    }
                }
            }

            override fun onFailure(t: Throwable) {
                // A failure is only logged, so the tap leaves the user where they are.
                LogUtils.e(t)
            }
        })
    }

    /**
     * 弹窗激励广告
     */
    @JavascriptInterface
    fun popupEncourageAD(){

    }
}
