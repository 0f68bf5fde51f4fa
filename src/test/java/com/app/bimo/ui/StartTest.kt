/*
 * Runs the app's start flow under Robolectric against the stub server: the splash's agreement
 * dialog and its privacy link, the main screen's tab choice and double back, push entry, and the
 * bookshelf. Views are found by walking the hierarchy with all and matching TextView text, and
 * dialogs through ShadowDialog. Each started screen is found by popping its recorded intent with
 * nextStarted, and the target activity is built from that intent. Posted main-looper work runs on
 * looper.idle, and asynchronous loads are awaited with waitFor.
 */
package com.app.bimo.ui

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bimo.R
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.PushHelper
import com.app.bimo.library_common.repository.NovelRepository
import com.app.bimo.module_detail.activity.WebActivity
import com.app.bimo.module_mine.ui.activity.FootprintActivity
import com.app.bimo.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StubServer
import java.time.Duration

/** Start (and the agreement's web link), the main screen's tabs and back, push, and the bookshelf tab, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = BaseApplication.instance
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() = app.putPrefString(PreferKey.ApiUrl, StubServer.shared.baseUrl)

    private val step = Duration.ofMillis(100)

    /**
     * Depth-first, parent before children, so first() finds the earliest match in that order; a
     * plain View gives a one-element list.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /**
     * Exact text only; first() throws when no TextView matches.
     */
    private fun View.tap(text: String) = all().first { (it as? TextView)?.text?.toString() == text }.performClick()
    /**
     * Pops the oldest recorded start, or null when none is left; each call consumes one.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * With no tab the extra is still put, with a null value.
     */
    private fun main(tab: String? = null) =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tabIndex", tab)).setup()

    @Test
    fun firstStartAsksAgreementAndAgreeOpensMainOnTheBookshelf() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The Agree button lives in the dialog's own window, so its decor view is searched, not
        // the activity's.
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Agree")
        var started: Intent? = null
        // The start follows asynchronous work (the guest login), so the intent is polled and kept
        // when it shows up.
        waitFor(step) { nextStarted()?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertTrue(app.getPrefBoolean(PreferKey.isAgreeProtocol))
        // A guest login was made on the way.
        assertNotNull(app.getPrefString("client-token"))
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertEquals(listOf(0, R.id.bookselfFragment), listOf(main.ui.viewPager2.currentItem, main.ui.bnv.selectedItemId))
        assertEquals(listOf("书架", "书城", "我的"), (0..2).map { main.ui.bnv.menu.getItem(it).title.toString() })
    }

    @Test
    fun agreementsPrivacyLinkLoadsTheH5PageOnTheApiHost() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val link = app.getString(R.string.private_policy)
        // Clicks the single ClickableSpan covering exactly the private_policy text, as a tap on
        // those characters would.
        val view = ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<TextView>().first { it.text is Spanned && link in it.text }
        val text = view.text as Spanned
        text.getSpans(text.indexOf(link), text.indexOf(link) + link.length, ClickableSpan::class.java).single().onClick(view)
        val page = Robolectric.buildActivity(WebActivity::class.java, nextStarted()).setup().get()
        // The H5 URL comes from the API URL: .../api/ becomes .../h5/privacy.
        assertEquals(StubServer.shared.baseUrl.replace("/api/", "/h5/privacy"), shadowOf(page.ui.webView).lastLoadedUrl)
    }

    @Test
    fun disagreeClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Disagree")
        assertTrue(splash.isFinishing)
        assertFalse(app.getPrefBoolean(PreferKey.isAgreeProtocol))
    }

    @Test
    fun tabIndexSelectsItsTab() {
        // userCenter maps to pager page 2 and the mine menu item.
        val mine = main("userCenter").get()
        assertEquals(listOf(2, R.id.mineFragment), listOf(mine.ui.viewPager2.currentItem, mine.ui.bnv.selectedItemId))
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = main().get()
        main.onBackPressed()
        // The toast is shown through the looper, so that work is run before reading it; no clock
        // time passes between the presses, which keeps the second press inside the two-second
        // window.
        looper.idle()
        assertTrue(ShadowToast.getLatestToast().view!!.all().any { (it as? TextView)?.text == "Press back again to exit" })
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushOpensItsPathNowOrAfterTheSplash() {
        val body = """{"body":{"custom":{"taskid":"t1","path":"/bimo/MainActivity?tabIndex=userCenter"}}}"""
        fun push() = Robolectric.buildActivity(PushActivity::class.java, Intent().putExtra("body", body)).setup().get()
        // The main screen is not alive: the splash starts and the main screen opens the path.
        MainActivity.isMainAlive = false
        // With isMainAlive false, PushActivity finishes and starts the splash instead of opening
        // the path.
        assertTrue(push().isFinishing)
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        // Creating the main screen opens the saved push's path, after which pushBean is null.
        val main = main()
        assertEquals("userCenter", nextStarted()!!.getStringExtra("tabIndex"))
        assertEquals(null, PushHelper.pushBean)
        // Alive: the path opens at once.
        push()
        assertEquals("userCenter", nextStarted()!!.getStringExtra("tabIndex"))
        // A jump path opens once, not again with the next intent.
        MainActivity.jumpPath = "/module_mine/footprint"
        // An empty intent to the running main screen opens jumpPath; the second one starts
        // nothing, so the path is used once.
        main.newIntent(Intent())
        assertEquals(FootprintActivity::class.java.name, nextStarted()!!.component!!.className)
        main.newIntent(Intent())
        assertNull(nextStarted())
        main.destroy()
    }

    @Test
    fun shelfListsAddedNovelsAndDeletesSelectedOnes() {
        runBlocking { listOf("n1", "n2").forEach { NovelRepository.addBookshelf(it) } }
        val main = main().get()
        // The bookshelf is the starting tab, so this rv is taken as its list.
        val rv = main.findViewById<RecyclerView>(R.id.rv)
        fun names() = rv.all().mapNotNull { (it as? TextView)?.takeIf { v -> v.id == R.id.tv_name }?.text?.toString() }
        waitFor(step) { names().containsAll(listOf("The Lighthouse at Grey Point", "Iron Sky Caravan")) }
        // Long press selects; back leaves select mode, a second long press and the delete bar delete.
        rv.all().first { (it as? TextView)?.text == "Iron Sky Caravan" }.let { it.parent as View }.performLongClick()
        looper.idle()
        assertEquals(View.VISIBLE, main.ui.tvDelete.visibility)
        // In select mode, back only leaves the mode: the delete bar hides and the activity stays.
        main.onBackPressed()
        looper.idle()
        assertEquals(View.GONE, main.ui.tvDelete.visibility)
        assertFalse(main.isFinishing)
        rv.all().first { (it as? TextView)?.text == "Iron Sky Caravan" }.let { it.parent as View }.performLongClick()
        main.ui.tvDelete.performClick()
        waitFor(step) { "Iron Sky Caravan" !in names() }
        assertTrue("The Lighthouse at Grey Point" in names())
    }
}
