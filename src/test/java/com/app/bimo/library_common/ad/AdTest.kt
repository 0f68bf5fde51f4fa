/*
 * Robolectric tests of the ad code against a shared stub server. setUp points the API at the
 * server, clears the user and installs a default config. It then fetches the ad slots through
 * AdManager.init, waits until they are stored and runs the local init. The tests cover
 * checkShowAd's global switch and new-user shield and the hide-ad limit. They also cover
 * sequential alternation between the two platforms with per-position counts, express and reward
 * ads through AdFactory with their reported actions, and ReportManager sending one event both to
 * MobclickAgent and to the server.
 */
package com.app.bimo.library_common.ad

import android.app.Activity
import android.widget.FrameLayout
import com.app.bimo.library_common.ad.bean.AdCount
import com.app.bimo.library_common.ad.bean.AdExtra
import com.app.bimo.library_common.ad.bean.AdPlatform
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.bean.AdProvider
import com.app.bimo.library_common.ad.core.AdFactory
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.ad.listener.AdListener
import com.app.bimo.library_common.ad.listener.AdShowListener
import com.app.bimo.library_common.analysis.ReportManager
import com.app.bimo.library_common.analysis.UmEvent
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.model.bean.AdFlowGlobalConfig
import com.app.bimo.library_common.model.bean.AdFlowPositionConfig
import com.app.bimo.library_common.model.bean.AppConfig
import com.app.bimo.library_common.model.bean.User
import com.app.bimo.waitFor
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** AdManager's rules, AdFactory/AdHolder over the ByteDance stand-in, and reporting, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AdTest {
    /**
     * One server for all tests; its reports list is read under the server's lock throughout.
     */
    private val server = StubServer.shared
    private val app get() = BaseApplication.instance

    /**
     * As the rules test shows, the first value of the global config is the switch and the second
     * the new-user shield in seconds, so the default has ads on and no shield.
     */
    private fun config(global: AdFlowGlobalConfig = AdFlowGlobalConfig(1, 0, 1), position: AdFlowPositionConfig? = null) {
        // A server time, as a loaded config has: serverTime counts from it once a config was loaded.
        AppConfigHelper.appConfig = AppConfig(global, position, serverTime = System.currentTimeMillis() / 1000)
    }

    @Before
    fun setUp() {
        Utils.init(app)
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        UserHelper.user = null
        config()
        // Cleared first so that the wait below only ends on the fresh fetch.
        app.putPrefString(PreferKey.AdConfig, null)
        // The slots come from the server (adslot/ad) and start the SDKs on the next init.
        AdManager.init()
        // Waits for the stored slot config, failing after 200 looper runs.
        waitFor { app.getPrefString(PreferKey.AdConfig) != null }
        AdManager.localInit()
    }

    private fun user(createdAgo: Long) {
        // createTime is createdAgo seconds before the server time, so user(60) registered one
        // minute ago.
        UserHelper.user = Gson().fromJson("""{"uuid":9,"createTime":${AppConfigHelper.serverTime - createdAgo}}""", User::class.java)
    }

    @Test
    fun rulesDecideWhichPositionsShow() {
        config(AdFlowGlobalConfig(globalSwitch = 0))
        // With the global switch off, even the splash position is refused.
        assertFalse(AdManager.checkShowAd(AdPosition.SPLASH_AD))
        // A user registered a minute ago, with a one-hour shield, only gets splash ads.
        config(AdFlowGlobalConfig(1, 3600, 1))
        user(60)
        // 60 s against a 3600 s shield: splash passes and book detail does not. At 7200 s the
        // shield has passed, so book detail shows.
        assertEquals(listOf(true, false), listOf(AdPosition.SPLASH_AD, AdPosition.BOOK_DETAIL_AD).map(AdManager::checkShowAd))
        user(7200)
        assertTrue(AdManager.checkShowAd(AdPosition.BOOK_DETAIL_AD))
        // Hide-ad, once a day: while it runs only splash ads show, and its button goes.
        config(position = AdFlowPositionConfig(hideAdButtonSwitch = 1, hideAdDailyLimit = 1, hideAdUsefulTime = 1800))
        // After resetting the limit, the hide-ad button is offered.
        AdManager.resetHideAdLimit()
        assertTrue(AdManager.isShowHideAd())
        AdManager.resetHideAdTime()
        // Once the hide period runs, book detail is refused and the button is no longer offered.
        assertEquals(listOf(true, false), listOf(AdPosition.SPLASH_AD, AdPosition.BOOK_DETAIL_AD).map(AdManager::checkShowAd))
        assertFalse(AdManager.isShowHideAd())
    }

    @Test
    fun sequentialModeAlternatesPlatformsAndCountsRefill() {
        // Twenty-one calls in a row on the book-detail position, each recording the platform type
        // it was given.
        val served = List(21) {
            var type = 0
            AdManager.showAd(object : AdShowListener {
                override fun onShowAd(provider: AdProvider, platformType: Int) { type = platformType }
                override fun onNotShowAd() {}
            }, AdPosition.BOOK_DETAIL_AD)
            type
        }
        // Ten shows each, then both counts refill and the 21st show takes one again.
        assertEquals(List(21) { if (it % 2 == 0) AdManager.BYTE_DANCE_AD else AdManager.TENCENT_AD }, served)
        // Each platform's remaining count is read back as JSON from the preference
        // AD_COUNT_<type>_BookDetailAd.
        val counts = listOf(AdManager.BYTE_DANCE_AD, AdManager.TENCENT_AD).map { Gson().fromJson(app.getPrefString("AD_COUNT_${it}_BookDetailAd"), AdCount::class.java).count }
        // After the refill, the 21st show leaves BYTE_DANCE_AD at 10 - 1 = 9 while TENCENT_AD
        // stays at 10.
        assertEquals(listOf(9, 10), counts)
    }

    private class Events : AdListener {
        /**
         * Records each callback in arrival order, so asserts check the exact sequence.
         */
        val list = mutableListOf<String>()
        override fun onLoadSuccess(adView: Any) { list += "loaded" }
        override fun onLoadFail() { list += "failed" }
        override fun onShow() { list += "shown" }
        override fun onReward(adExtra: AdExtra) { list += "reward" }
        override fun onRewardClose(adExtra: AdExtra) { list += "rewardClose" }
        override fun onFinish() { list += "finish" }
    }

    /**
     * Action types reported for one ad id, in arrival order, read under the server's lock.
     */
    private fun actions(adid: String) = synchronized(server) { server.reports.filter { it.params["adid"] == adid }.map { it.params["actionType"] } }

    @Test
    fun expressAdShowsInItsContainerAndAFailingOneIsRetriedThenReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)
        val shown = Events()
        AdFactory(activity, AdPosition.BOOKSHELF_AD, adListener = shown).show(container)
        // Waits until ad id 6 has exactly one report, action 1.
        waitFor { actions("6") == listOf("1") }
        // The express view was added to the given container.
        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "shown"), shown.list)

        // An empty code id fails every load: two retries, then onLoadFail, each error sent to Umeng.
        AdManager.setAdPlatforms(listOf(AdPlatform(AdManager.BYTE_DANCE_AD, showPositionList = listOf(AdProvider(adAliasName = "BookSearchAd")))))
        MobclickAgent.events.clear()
        val failed = Events()
        AdFactory(activity, AdPosition.BOOK_SEARCH_AD, adListener = failed).show(FrameLayout(activity))
        // Three events: the first load plus two retries, each failing.
        waitFor { MobclickAgent.events.size == 3 }
        // Nothing was loaded or shown; the listener hears only the failure and then the finish.
        assertEquals(listOf("failed", "finish"), failed.list)
        assertTrue(MobclickAgent.events.all { it.first == UmEvent.AD_EXPRESS_ERROR })
    }

    @Test
    fun rewardAdRewardsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        // Shown without a container.
        AdFactory(activity, AdPosition.READ_TIME_AD, adListener = events).show()
        // Reported: show, close, reward.
        waitFor { actions("7").sortedBy { it } == listOf("1", "3", "4") }
        // The listener order, by contrast, is strict: load, show, reward, close, finish.
        assertEquals(listOf("loaded", "shown", "reward", "rewardClose", "finish"), events.list)
    }

    @Test
    fun reportDataReachesUmengAndTheServer() {
        MobclickAgent.events.clear()
        // Cleared so that single() below finds exactly one matching report.
        synchronized(server) { server.reports.clear() }
        ReportManager.reportData(UmEvent.OPEN_APP, mutableMapOf("from" to "test"))
        waitFor { synchronized(server) { server.reports.any { it.path == "report/ad/actionRecord" } } }
        val report = server.reports.single { it.path == "report/ad/actionRecord" }
        // The report carries the event as actionType, the env value and the caller's own from
        // parameter.
        assertEquals(listOf(UmEvent.OPEN_APP, "release", "test"), listOf("actionType", "env", "from").map { report.params[it] })
        // MobclickAgent receives the same event, with actionType in its map.
        assertEquals(UmEvent.OPEN_APP, MobclickAgent.events.single { it.first == UmEvent.OPEN_APP }.second["actionType"])
    }
}
