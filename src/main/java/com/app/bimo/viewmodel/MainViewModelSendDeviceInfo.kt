package com.app.bimo.viewmodel

import com.app.bimo.library_common.api.AppService
import com.app.bimo.library_common.constant.Constant
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils

/** Reports the push token with the device's id and model; a failure is only logged. */
suspend fun MainViewModel.sendDeviceInfo(deviceToken: String) {
    try {
        RetrofitHelper.create(AppService::class.java).sendDeviceInfo(mapOf(
            "deviceToken" to deviceToken, "deviceId" to Constant.androidId,
            "model" to DeviceUtils.getModel(), "osVersion" to DeviceUtils.getSDKVersionName()
        )).data()
    } catch (e: Exception) {
        LogUtils.e(e.message)
    }
}
