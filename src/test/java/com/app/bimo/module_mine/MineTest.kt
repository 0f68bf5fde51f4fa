/*
 * Tests the Mine tab and the pages it leads to (account records, welfare web page, login,
 * footprint and feedback) against the shared StubServer. setUp points the API at the server and
 * logs out; login() then registers a random mobile through the real verification-code flow and
 * returns the server's account, so tests can set coins or read logs server-side. mineTab sets the
 * app config before the fragment is created from its route and attached to a fresh activity, so
 * the switches in FunctionShowConfig shape its layout. started() reads which page a click opened.
 */
package com.app.bimo.module_mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.api.DetailService
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.AppConfig
import com.app.bimo.library_common.model.bean.FunctionShowConfig
import com.app.bimo.module_charge.model.api.ApiService as ChargeService
import com.app.bimo.module_mine.databinding.ItemChargeBinding
import com.app.bimo.module_mine.repository.UserRepository
import com.app.bimo.module_mine.ui.activity.AccountActivity
import com.app.bimo.module_mine.ui.activity.FeedbackActivity
import com.app.bimo.module_mine.ui.activity.FootprintActivity
import com.app.bimo.module_mine.ui.activity.LoginActivity
import com.app.bimo.module_mine.ui.activity.WelfareActivity
import com.app.bimo.module_mine.ui.fragment.AccountTabFragment
import com.app.bimo.module_mine.ui.fragment.MineFragment
import com.app.bimo.module_mine.web.api.FeedbackJavaScriptApi
import com.app.bimo.module_mine.web.api.WelfareJavaScriptApi
import com.app.bimo.waitFor
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.Account
import stub.server.StubServer
import java.io.File
import kotlin.random.Random

/** The Mine tab and its pages against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val server = StubServer.shared
    private val app get() = BaseApplication.instance

    @Before
    fun setUp() {
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        // Each test starts logged out; login() sets the user again.
        UserHelper.user = null
    }

    /**
     * "139" plus eight zero-padded digits, e.g. 42 gives 13900000042; a random number registers a
     * fresh account on the shared server each time.
     */
    private fun newMobile() = "139%08d".format(Random.nextInt(100_000_000))

    /** A new registered user, logged in. */
    private fun login(): Account = runBlocking {
        val mobile = newMobile()
        UserRepository.getVerifyCode(mapOf("mobile" to mobile))
        UserRepository.accountLogin(mapOf("mobile" to mobile, "code" to server.lastCode(mobile)!!))
        server.user(UserHelper.user!!.uuid!!)!!
    }

    /**
     * Takes the next recorded started activity, so each call consumes it; null when the click
     * started nothing.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * The config is set before the fragment is created, and commitNow plus idle leave the tab laid
     * out on return.
     */
    private fun mineTab(config: FunctionShowConfig): MineFragment {
        AppConfigHelper.appConfig = AppConfig(functionShowConfig = config)
        val tab = ARouter.getInstance().build("/module_mine/home").navigation() as MineFragment
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }

    /**
     * Only rows currently laid out as children are counted.
     */
    private fun titles(tab: MineFragment) = (0 until tab.ui.userRv.childCount).map {
        tab.ui.userRv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun mineTabShowsTheServersUserAndFollowsTheSwitches() {
        val account = login()
        // Coins are changed on the server after login; clearing the local user makes the tab fetch
        // them again, which the wait on 345 proves.
        account.u.addProperty("bookCoin", 345)
        account.u.addProperty("giftCoin", 67)
        UserHelper.user = null
        val tab = mineTab(FunctionShowConfig(1, 1, 1))
        waitFor { tab.ui.tvBookCoinVal.text.toString() == "345" }
        assertEquals(account.str("nickname"), tab.ui.tvNickname.text.toString())
        assertEquals("67", tab.ui.tvBookTicketVal.text.toString())
        assertEquals(View.VISIBLE, tab.ui.clDeal.visibility)
        assertEquals(app.getString(R.string.welfare_center), titles(tab)[0])
        // Clicks the first six rows in turn; the sixth starts no activity, giving null.
        val opened = (0 until 6).map { tab.ui.userRv.getChildAt(it).performClick(); started()?.substringAfterLast('.') }
        assertEquals(listOf("WelfareActivity", "FootprintActivity", "MyCommentActivity", "UserLikeActivity", "FeedbackActivity", null), opened)

        // With every switch at 0, the VIP views and clDeal are gone and the welfare row drops out,
        // leaving five rows that start with read_footprint.
        val off = mineTab(FunctionShowConfig(0, 0, 0))
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(off.ui.clOpenVip, off.ui.ivVip, off.ui.clDeal).map { it.visibility })
        assertEquals(5, titles(off).size)
        assertEquals(app.getString(R.string.read_footprint), titles(off)[0])
    }

    @Test
    fun accountTabsListChargeAndConsumeRecords() {
        val account = login()
        account.u.addProperty("bookCoin", 100)
        runBlocking {
            // An order is created and never paid, and a chapter is bought, so each record tab has
            // one row to show.
            RetrofitHelper.create(ChargeService::class.java).createOrder("wechatPay", "k1")
            RetrofitHelper.getNovelApi().buyChapters("n1c4", mapOf("unlock" to "1"))
        }
        val page = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // First row of the tab fragment at pos; null until that tab has loaded.
        fun row(pos: Int) = (page.supportFragmentManager.fragments[pos] as AccountTabFragment).ui.rv.getChildAt(0)
        // Both tab fragments must exist and both must show a row before the rows are read.
        waitFor { page.supportFragmentManager.fragments.size == 2 && row(0) != null && row(1) != null }
        assertEquals(listOf(app.getString(R.string.charge_record), app.getString(R.string.consume_record)),
            (0..1).map { page.ui.tabLayout.getTabAt(it)!!.text.toString() })
        val charge = DataBindingUtil.getBinding<ItemChargeBinding>(row(0))!!
        // The unpaid order shows as ¥6 with the charge_fail status.
        assertEquals(listOf("¥6", app.getString(R.string.charge_fail)), listOf(charge.priceTv.text.toString(), charge.orderStatusTv.text.toString()))
        assertEquals(account.consumes[0]["description"], row(1).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun tapBannerContinuesReadingOrToastsBadJson() {
        val account = login()
        // Reports n2c3 as read, so the server's read log has a chapter to continue from.
        runBlocking { RetrofitHelper.getNovelApi().reportChapterRead(mapOf("novelid" to "n2", "chapterid" to "n2c3")) }
        val welfare = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        // A link on the page is loaded by the page itself, once.
        val link = "${server.baseUrl}h5/task"
        // shouldOverrideUrlLoading returns true and the page loads the link itself, as
        // lastLoadedUrl shows.
        assertTrue(shadowOf(welfare.ui.webView).webViewClient.shouldOverrideUrlLoading(welfare.ui.webView, link))
        assertEquals(link, shadowOf(welfare.ui.webView).lastLoadedUrl)
        val js = WelfareJavaScriptApi(welfare.vm)
        // The banner tap opens the reader at n2 and n2c3, the entry from the read log, and sends a
        // click report with id b2 and the user's uuid.
        js.tapBanner("""{"id":"b2","redirectType":11}""")
        var reader: Intent? = null
        waitFor { reader = shadowOf(app).nextStartedActivity; reader != null }
        assertEquals(listOf("n2", "n2c3"), listOf(reader!!.getStringExtra("NovelId"), reader!!.getStringExtra("ChapterId")))
        waitFor { server.reports.any { it.path == "report/jump/click" && it.params["id"] == "b2" && it.uuid == account.uuid } }
        // Input that fails to parse gives the fail_to_parse_json toast.
        js.tapBanner("{not json")
        assertEquals(app.getString(R.string.fail_to_parse_json), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginTakesTheIssuedCodeAndShowsTheServersMessageOtherwise() {
        val mobile = newMobile()
        // skipPath names the page to open once login succeeds; the last assertion expects
        // FootprintActivity.
        val page = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("skipPath", "/module_mine/footprint")).setup().get()
        page.ui.etPhone.setText(mobile)
        page.ui.tvGetCode.performClick()
        waitFor { server.lastCode(mobile) != null }
        // A wrong code returns the server's message, which the page shows as a toast.
        page.ui.etCode.setText("0")
        page.ui.tvLogin.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong verification code" }
        page.ui.etCode.setText(server.lastCode(mobile))
        page.ui.tvLogin.performClick()
        // A successful login finishes the page and stores the user with the entered mobile.
        waitFor { page.isFinishing }
        assertEquals(mobile, UserHelper.user?.mobile)
        assertEquals(FootprintActivity::class.java.name, started())
    }

    @Test
    fun footprintDeletesAnEntry() {
        val account = login()
        // Opening the details of n1 and n3 records both in the footprint, so the page shows two
        // rows.
        runBlocking { listOf("n1", "n3").forEach { RetrofitHelper.create(DetailService::class.java).getDetail(it, 0, 1) } }
        val page = Robolectric.buildActivity(FootprintActivity::class.java).setup().get()
        waitFor { page.ui.rv.childCount == 2 }
        page.ui.rv.getChildAt(0).findViewById<View>(R.id.tv_action).performClick()
        waitFor { page.ui.rv.adapter!!.itemCount == 1 }
        // Deleting the first row leaves only n1 in the server's reads, so that row was n3.
        assertEquals(listOf("n1"), account.reads.keys.toList())
    }

    @Test
    fun feedbackUploadsAPickedPictureAndHandsItsAddressToThePage() {
        ARouter.getInstance().build("/module_mine/feedback").navigation()
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        (shadowOf(page.ui.webView).getJavascriptInterface("android") as FeedbackJavaScriptApi).selectPicture(1)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAlbum).performClick()
        // The album choice starts the picker for a result with CHOOSE_REQUEST.
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(PictureConfig.CHOOSE_REQUEST, request.requestCode)
        val picture = File(app.cacheDir, "picked.png").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // The picker's result is fed back with the written file as the chosen media.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = picture.path })))
        waitFor { shadowOf(page.ui.webView).lastEvaluatedJavascript != null }
        // The uploaded file's address under the server's upload/ path is passed to receivePicture
        // in the page.
        assertTrue(Regex("""receivePicture\('${Regex.escape(server.baseUrl)}upload/[^']+'\)""").matches(shadowOf(page.ui.webView).lastEvaluatedJavascript))
    }
}
