/*
 * Handles a tapped push notification by parsing the "body" extra as an OfflinePushBean and turning
 * its custom payload into a route path through PushHelper.decodeMsg2Path. The resulting
 * ReportBean, or null when no path comes back, is stored in PushHelper.pushBean before jump runs.
 * jump opens the target at once if MainActivity is alive. Otherwise it starts the splash screen
 * and leaves pushBean for MainActivity.checkPush. An empty body or a parse error goes straight to
 * jump.
 */
package com.app.bimo.ui

import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils

import com.app.bimo.library_common.constant.enums.ReportReferer
import com.app.bimo.library_common.helper.PushHelper
import com.app.bimo.library_common.model.bean.OfflinePushBean
import com.app.bimo.library_common.model.bean.ReportBean
import com.app.bimo.library_common.util.JumpUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.umeng.message.UmengNotifyClickActivity

class PushActivity : UmengNotifyClickActivity() {
    override fun onMessage(intent: Intent) {
        super.onMessage(intent)

        val body = intent.getStringExtra("body")
        Logger.e("=================push：body: $body========")
        if (!TextUtils.isEmpty(body)) {
            try {
                val offlinePushBean = Gson().fromJson(body, OfflinePushBean::class.java)
                val custom = offlinePushBean.body.custom
                val pushBeanStr = GsonUtils.toJson(custom)
                PushHelper.decodeMsg2Path(pushBeanStr) { path ->
                    PushHelper.pushBean = path?.let { ReportBean(it, ReportReferer.PUSH.referer, "${custom.taskid}") }
                    jump()
                }
            } catch (e: Exception) {
                // On any parse or field error, the error is logged and jump runs without setting
                // pushBean here.
                LogUtils.e(e.message)
                jump()
            }
        } else {
            jump()
        }
    }

    private fun jump() {
        if (MainActivity.isMainAlive) {
            with(PushHelper) {
                pushBean?.let {
                    JumpUtils.jumpPage(it)
                    pushBean = null
                    taskid = null
                }
            }
            finish()
        } else {
            // Set only when still 0, so the first push-driven launch time is kept.
            if (PushHelper.openFromPush == 0L) {
                PushHelper.openFromPush = SystemClock.elapsedRealtime()
            }
            startActivity(Intent(this, SplashActivity::class.java))
            // Passing 0 for both animations starts the splash screen with no transition.
            overridePendingTransition(0, 0)
            finish()
        }
    }
}
