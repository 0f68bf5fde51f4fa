/*
 * Sends analytics events to Umeng and, optionally, to the backend. Each reportData call starts a
 * coroutine on one daemon thread. That coroutine builds a Umeng map holding actionType, uuid and
 * the caller's params as JSON. It then reuses the caller's params map as the server body. Server
 * failures are only logged, so callers never see an error.
 */
package com.app.bimo.library_common.analysis

import com.app.bimo.library_common.ad.api.AdService
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/**
 * 数据上报
 */
object ReportManager {
    /**
     * Created on first use, so RetrofitHelper is not touched until the first server upload.
     */
    private val api: AdService by lazy { RetrofitHelper.create(AdService::class.java) }
    /**
     * One daemon thread runs every report body, so the map building never runs on two threads at
     * once and the thread does not keep the process alive.
     */
    private val reportThread: ExecutorCoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "数据上报程序").apply { isDaemon = true } }
            .asCoroutineDispatcher()
    }

    /**
     * Read once and cached for all later reports.
     */
    private val version by lazy { AppUtils.getAppVersionName() }

    /**
     * Any exception from the request is logged and dropped, so a failed upload is never retried.
     */
    private suspend fun saveData(params: MutableMap<String, String>) {
        try {
            api.reportEvent(params)
        }catch (e:Exception){
            LogUtils.e(e.message)
        }
    }


    /**
     * 广告拉取异常
     */
    fun reportAdExpress(params: MutableMap<String, String> = mutableMapOf()) =
        reportData(UmEvent.AD_EXPRESS_ERROR, params, false)
    /**
     * 激励广告数据
     */
    fun reportAdReward(params: MutableMap<String, String> = mutableMapOf()) =
        reportData(UmEvent.AD_REWARD_ERROR, params, false)

    /**
     *
     * @param event 统计事件
     * @param params 统计数据
     * @param reportServer 是否提交后台
     */
    fun reportData(
        event: String,
        params: MutableMap<String, String> = mutableMapOf(),
        reportServer: Boolean = true
    ) =
        Coroutine.async(executeContext = reportThread) {
            // Umeng map. The caller's params are added below only as one JSON string under the key
            // params.
            val map = mutableMapOf(
                ParamKey.ACTION_TYPE to event, ParamKey.UUID to (UserHelper.user?.uuid?.toString() ?: "")
            )
            // These writes change the caller's map on the report thread after reportData has
            // returned, so a passed map should not be reused.
            params[ParamKey.UUID] = UserHelper.user?.uuid?.toString() ?: ""
            params[ParamKey.ENV] = "release"
            params[ParamKey.VERSION] = version
            // Gson serializes insertion order. For example, reportData("open_app",
            // mutableMapOf("bookId" to "7")) gives
            // {"bookId":"7","uuid":"…","env":"release","version":"…"}. If serialization throws,
            // the event still goes out without params.
            if (params.isNotEmpty()) {
                try {
                    val json = Gson().toJson(params)
                    map["params"] = json
                } catch (e: Exception) {
                }
            }
            MobclickAgent.onEventObject(BaseApplication.instance.applicationContext, event, map)
            // The server body gets actionType but loses version, so it holds the caller's keys
            // plus uuid, env and actionType.
            params[ParamKey.ACTION_TYPE] = event
            params.remove(ParamKey.VERSION)
            if(reportServer)
                saveData(params)
            LogUtils.e("统计参数：" + map)
        }.start()

}
