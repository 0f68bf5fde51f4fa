package com.app.bimo.library_common.helper

import android.os.SystemClock
import com.app.bimo.library_common.api.AppService
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils

/**
 * The server's app config, cached under [PreferKey.AppConfig], and the server's clock.
 */
object AppConfigHelper {
    var appConfig: AppConfig = GsonUtils.fromJson(Utils.getApp().getPrefString(PreferKey.AppConfig) ?: "{}", AppConfig::class.java)

    /** elapsedRealtime at the last load; 0 before one. */
    private var loadedAt = 0L

    /** Seconds: the server's time at the last load plus the time since; the device's time before a load. */
    val serverTime: Long
        get() = if (loadedAt == 0L) System.currentTimeMillis() / 1000
        else appConfig.serverTime + (SystemClock.elapsedRealtime() - loadedAt) / 1000

    suspend fun load() {
        appConfig = RetrofitHelper.create(AppService::class.java).getAppConfig().data()
        loadedAt = SystemClock.elapsedRealtime()
        Utils.getApp().putPrefString(PreferKey.AppConfig, GsonUtils.toJson(appConfig))
    }
}
