package com.app.bimo.library_common.helper

import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.model.bean.OfflinePushBean
import com.app.bimo.library_common.model.bean.ReportBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

/**
 * Push registration and the pending jump of an opened push.
 */
object PushHelper {
    var pushBean: ReportBean? = null
    var taskid: String? = null
    /** elapsedRealtime when a push started the app; 0 when none did. */
    var openFromPush = 0L

    fun init() {
        PushAgent.getInstance(Utils.getApp()).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) = Utils.getApp().putPrefString(PreferKey.pushRegisterId, deviceToken)

            override fun onFailure(errCode: String, errDesc: String) = LogUtils.e(errCode, errDesc)
        })
    }

    /** [json] is the push's custom part; [callback] gets its jump path. */
    fun decodeMsg2Path(json: String, callback: (path: String?) -> Unit) {
        callback(GsonUtils.fromJson(json, OfflinePushBean.Custom::class.java).path)
    }
}
