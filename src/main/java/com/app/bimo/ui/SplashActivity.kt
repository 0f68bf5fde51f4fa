/*
 * Runs the app's launch sequence. onCreate shows an agreement dialog that cannot be dismissed
 * until the preference is saved, then start runs the start-up loads in a coroutine. On success,
 * showSplashAd either opens MainActivity at once or shows the ad in the container behind a
 * fallback timer. openMain forwards this intent's extras and finishes; once finish has run, a
 * later call returns without doing anything.
 */
package com.app.bimo.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.core.AdFactory
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.ad.listener.AdListener
import com.app.bimo.library_common.api.UserService
import com.app.bimo.library_common.constant.Constant
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.putPrefBoolean
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.VersionHelper
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.ui.dialog.AgreeProtocolDialog
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The launcher: the privacy agreement on first start, then config, version, a guest login and the
 * splash ad, each within a time limit, then MainActivity with this intent's extras.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bare FrameLayout is both the content view and the container the splash ad is shown
        // in.
        container = FrameLayout(this).also(::setContentView)
        if (getPrefBoolean(PreferKey.isAgreeProtocol)) {
            start()
        } else {
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(AgreeProtocolDialog(this) {
                    // Saved before start, so the dialog is skipped on every later launch.
                    putPrefBoolean(PreferKey.isAgreeProtocol, true)
                    start()
                }).show()
        }
    }

    private fun start() {
        AdManager.init()
        Coroutine.async {
            // Each step may fail alone; together they get three seconds.
            withTimeoutOrNull(3000) {
                // Each runCatching turns its step's failure into a result. A failing config load
                // therefore does not skip the version load or the registration.
                runCatching { AppConfigHelper.load() }
                runCatching { VersionHelper.load() }
                // Registers by device id only when no client token is stored yet.
                if (getPrefString("client-token") == null) runCatching {
                    val service = RetrofitHelper.create(UserService::class.java)
                    UserHelper.syncLoginBean(service.register(mapOf("deviceId" to Constant.androidId)).data())
                }
            }
        }.onSuccess { showSplashAd() }.start()
    }

    private fun showSplashAd() {
        // When the activity is finishing, openMain also returns at once. When the rules refuse the
        // splash ad, MainActivity opens without one.
        if (isFinishing || !AdManager.checkShowAd(AdPosition.SPLASH_AD)) return openMain()
        AdFactory(this, AdPosition.SPLASH_AD, adListener = object : AdListener {
            override fun onFinish() = openMain()
        }).show(container)
        // The ad's load and show get at most this long.
        container.postDelayed(::openMain, 6000)
    }

    private fun openMain() {
        if (isFinishing) return
        // Passes this launch's extras on unchanged.
        ARouter.getInstance().build("/bimo/MainActivity").with(intent.extras).navigation(this)
        finish()
    }
}
