/*
 * Drives ReadActivity against the shared StubServer: opening a novel, paging across chapters, the
 * END page, the footer menu's chapter seek and night toggle, and buying a locked chapter. Every
 * test empties the database before it starts and after it ends, and points the API at the server.
 * open() goes through the ARouter route, builds the activity from the recorded Intent, and waits
 * for a page of the given type with no chapter preload running. tap() sends a down and up touch at
 * a share of the page width, and the tests assert on the shown title and progress views.
 */
package com.app.bimo.module_read

import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.constant.ReadConfig
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_reader.entities.PageType
import com.app.bimo.module_read.helper.ReadHelper
import com.app.bimo.module_read.ui.activity.ReadActivity
import com.app.bimo.module_read.ui.activity.menu.FooterDialogFragment
import com.app.bimo.loginAsStubUser
import com.app.bimo.waitFor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.app.bimo.library_common.model.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The reader against the stub server: opening, paging across chapters, END, the menu and buying. */
@RunWith(RobolectricTestRunner::class)
// Robolectric measures a char as 1 px: a small screen gives chapters of several pages.
@Config(qualifiers = "w80dp-h200dp")
class ReadTest {
    private val server = StubServer.shared
    private val app get() = BaseApplication.instance
    /**
     * Set by open(); every helper below reads it, so open must come first.
     */
    private lateinit var read: ReadActivity

    @Before
    fun setUp() {
        // Clearing here too means stored rows from any earlier run are also gone before the test
        // starts.
        clearDatabase()
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
    }

    /** The database outlives a test: chapter lists stored here would reach other tests. */
    @After
    fun clearDatabase() = runBlocking(Dispatchers.IO) { AppDatabase.instance.clearAllTables() }

    /** Opens the reader through its route and waits for a page of [type]. */
    private fun open(novelId: String, chapterId: String? = null, type: PageType = PageType.TEXT) {
        // ChapterId is passed even when null; the server then picks the chapter to open.
        ARouter.getInstance().build("/reader/page").withString("NovelId", novelId).withString("ChapterId", chapterId).navigation(app)
        read = Robolectric.buildActivity(ReadActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waiting for preload to finish keeps later taps from racing with chapter loading.
        waitFor { read.pageView.textPage.type == type && !ReadHelper.preloadChapter }
    }

    private fun text(id: Int) = read.pageView.findViewById<TextView>(id).text.toString()

    /** Taps at a fraction of the page's width: left third back, right third on, the middle the menu. */
    private fun tap(at: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // Each touch is at height 100 and is followed by idle, so page turns and the menu take
        // effect before the next event.
        read.pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, read.pageView.width * at, 100f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The open menu, or the menu a tap in the middle opens. */
    private fun footer(): FooterDialogFragment {
        // A middle tap opens the menu; it is only tapped when the menu is absent, since a middle
        // tap with the menu open may not leave it open.
        if (read.supportFragmentManager.findFragmentByTag("footer") == null) tap(0.5f)
        return read.supportFragmentManager.findFragmentByTag("footer") as FooterDialogFragment
    }

    @Test
    fun pagesAcrossChapters() {
        open("n2")
        assertEquals("Chapter 1 The Forged Licence", text(R.id.tv_title))
        val size = ReadHelper.curChapter!!.pageSize
        assertTrue(size > 1)
        assertEquals("1/$size", text(R.id.tv_progress))
        // size taps: size − 1 reach the last page and one more turns to chapter 2's first page.
        repeat(size) { tap(0.9f) }
        assertEquals("Chapter 2 Nine Days to Water", text(R.id.tv_title))
        assertTrue(text(R.id.tv_progress).startsWith("1/"))
        tap(0.1f)
        // One tap back returns to chapter 1's last page, shown as size/size.
        assertEquals("Chapter 1 The Forged Licence" to "$size/$size", text(R.id.tv_title) to text(R.id.tv_progress))
    }

    @Test
    fun shownChaptersReachTheReadLog() {
        loginAsStubUser()
        // The n2 entry is removed so the wait below can only pass on a fresh report of n2c2.
        val reads = server.user(10001)!!.reads.apply { remove("n2") }
        open("n2", "n2c2")
        waitFor { reads["n2"] == "n2c2" }
        repeat(ReadHelper.curChapter!!.pageSize) { tap(0.9f) }
        // Paging past n2c2's last page reports n2c3.
        waitFor { reads["n2"] == "n2c3" }
    }

    @Test
    fun lastPageLeadsToEnd() {
        var ends = 0
        // observeForever counts every ReadEnd event for the rest of the run.
        LiveEventBus.get<Int>(EventBus.ReadEnd).observeForever { ends++ }
        open("n2", "n2c4")
        assertEquals("Chapter 4 The Well Under the Dune", text(R.id.tv_title))
        repeat(ReadHelper.curChapter!!.pageSize) { tap(0.9f) }
        // Paging past the last chapter's final page shows END and posts ReadEnd exactly once.
        assertEquals(PageType.END to 1, read.pageView.textPage.type to ends)
        tap(0.1f)
        // Going back from END shows the last chapter's final page again.
        assertEquals(ReadHelper.curChapter!!.pages.last(), read.pageView.textPage)
    }

    @Test
    fun menuSeeksChaptersAndTogglesNight() {
        open("n3")
        val seekBar = footer().ui.sbChapter
        // Progress 2 is the third chapter; setting progress alone does not seek, so
        // onStopTrackingTouch is called directly.
        seekBar.progress = 2
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        waitFor { text(R.id.tv_title) == "Chapter 3 Beyond the Last Bridge" }
        footer().ui.tvDayNight.performClick()
        // Night mode on stores true and sets styleIndex to -1; turning it off gives false and 0.
        assertEquals(true to -1, app.getPrefBoolean(PreferKey.NightMode) to ReadConfig.styleIndex)
        footer().ui.tvDayNight.performClick()
        assertEquals(false to 0, app.getPrefBoolean(PreferKey.NightMode) to ReadConfig.styleIndex)
    }

    @Test
    fun lockedChapterIsBoughtAndShown() {
        // User 10001 has coins enough for the 30-coin chapter.
        loginAsStubUser()
        // The locked chapter opens as a BUY page instead of text.
        open("n1", "n1c4", PageType.BUY)
        read.pageView.findViewById<TextView>(R.id.tv_buy).performClick()
        waitFor { read.pageView.textPage.type == PageType.TEXT }
        assertEquals("Chapter 4 What the Light Keeps", text(R.id.tv_title))
        // After buying, the chapter is in the account's owned list on the server.
        assertTrue("n1c4" in server.user(10001)!!.owned)
    }
}
