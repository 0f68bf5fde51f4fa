/*
 * Tests the detail page's item list, its shelf, vote and share actions, comment publishing in
 * CommentActivity, and ChapterActivity's choice between cached and server chapters, all against
 * the shared StubServer. setUp points the API at the server and refreshes the user, so each test
 * has a logged-in user whose server-side account it can look up. Pages are built directly with
 * string extras by start, or from the Intent an ARouter route records, and then polled with
 * waitFor until their data arrives. types() reads the multi-item adapter's item types to check
 * which sections the page shows.
 */
package com.app.bimo.module_detail

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.NovelHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.AdFlowGlobalConfig
import com.app.bimo.library_common.model.bean.AppConfig
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.module_detail.activity.ChapterActivity
import com.app.bimo.module_detail.activity.CommentActivity
import com.app.bimo.module_detail.activity.DetailActivity
import com.app.bimo.module_detail.adapter.CommentAdapter
import com.app.bimo.module_detail.adapter.DetailMultiAdapter
import com.app.bimo.module_detail.databinding.ItemTypeDetailBinding
import com.app.bimo.waitFor
import com.blankj.utilcode.util.ClipboardUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/** The detail page, its comment list and chapter list against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val server = StubServer.shared
    private val app get() = BaseApplication.instance

    /**
     * Runs every task queued on the main looper, so dialogs shown by a click are in place before
     * they are looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified A : android.app.Activity> start(vararg extras: Pair<String, String>): A =
        Robolectric.buildActivity(A::class.java, Intent().apply { extras.forEach { putExtra(it.first, it.second) } })
            .setup().get()

    /**
     * Empty until the detail data has loaded, which the waitFor calls use as the ready signal.
     */
    private fun DetailActivity.types() = (ui.rvDetail.adapter as DetailMultiAdapter).data.map { it.itemType }

    @Before
    fun setUp() {
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        runBlocking { UserHelper.refreshUserInfo() }
    }

    @Test
    fun detailListShowsDetailAdCommentsRecommendationsAndEnd() {
        // serverTime is now in seconds, matching System.currentTimeMillis() / 1000.
        AppConfigHelper.appConfig = AppConfig(AdFlowGlobalConfig(1, 0, 1), null, serverTime = System.currentTimeMillis() / 1000)
        // The ad config preference is cleared first, so the wait below ends only once
        // AdManager.init has written a fresh one; localInit then reads it.
        app.putPrefString(PreferKey.AdConfig, null)
        AdManager.init()
        waitFor { app.getPrefString(PreferKey.AdConfig) != null }
        AdManager.localInit()
        ARouter.getInstance().build("/read/bookDetail").withString("NovelId", "n1").navigation()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { detail.types().isNotEmpty() }
        // Five item types in this order; with ads off and novel n4, types 3 and 4 disappear,
        // leaving 0, 6 and 100.
        assertEquals(listOf(0, 3, 4, 6, 100), detail.types())
        // The header row is the first child, and its title comes from the server's n1.
        val header = DataBindingUtil.getBinding<ItemTypeDetailBinding>(detail.ui.rvDetail.getChildAt(0))!!
        assertEquals("The Lighthouse at Grey Point", header.bookName.text.toString())
        // No ads allowed, and a novel whose status is not 1 shows no comments.
        AppConfigHelper.appConfig = AppConfig(AdFlowGlobalConfig(globalSwitch = 0), null)
        val other = start<DetailActivity>("NovelId" to "n4")
        waitFor { other.types().isNotEmpty() }
        assertEquals(listOf(0, 6, 100), other.types())
    }

    @Test
    fun shelfVoteAndShareActOnTheNovel() {
        val detail = start<DetailActivity>("NovelId" to "n2")
        waitFor { detail.types().isNotEmpty() }
        // The server-side account, so shelf and tickets are checked where the actions land rather
        // than on screen.
        val account = server.user(UserHelper.user!!.uuid!!)!!
        detail.ui.addBtn.performClick()
        waitFor { "n2" in account.shelf }

        val tickets = account.int("ticket")
        detail.findViewById<View>(R.id.cl_ticket).performClick()
        idle() // the dialog's bindings set its clicks
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_vote).performClick()
        // One vote costs exactly one ticket.
        waitFor { account.int("ticket") == tickets - 1 }

        detail.ui.ivShare.performClick()
        idle()
        val copy = ArrayList<View>()
        // The copy-link entry is found by its label; single() fails if the label matches no view
        // or several.
        ShadowDialog.getLatestDialog().window!!.decorView
            .findViewsWithText(copy, app.getString(R.string.share_copy_link), View.FIND_VIEWS_WITH_TEXT)
        copy.single().performClick()
        // The copied link is RetrofitHelper.h5Host followed by /novel-detail/ and the novel id.
        assertEquals("${RetrofitHelper.h5Host}/novel-detail/n2", ClipboardUtils.getText().toString())
    }

    @Test
    fun publishedCommentShowsInTheList() {
        val page = start<CommentActivity>("NovelId" to "n3")
        waitFor { page.vm.commentData.value != null }
        page.ui.tvSend.performClick()
        // The send tap opens an alert dialog whose content view is the EditText.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("Loved the lanterns")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The new comment must become the first row of the list.
        waitFor { (page.ui.rv.adapter as CommentAdapter).data.firstOrNull()?.content == "Loved the lanterns" }
        assertEquals("The Ninth Lantern", page.ui.tvTitle.text.toString())
    }

    @Test
    fun chaptersComeFromTheCacheOnlyWhenItsLastChapterMatches() {
        // Stores one chapter, with id "cached", for n4 before any page opens.
        runBlocking { NovelHelper.saveChapters(listOf(ChapterBean().apply { chapterid = "cached" }), "n4", 0) }
        fun chapters(latest: String): List<String> {
            val page = start<ChapterActivity>("NovelId" to "n4", "LatestChapterId" to latest)
            waitFor { page.vm.chaptersLiveData.value != null }
            return page.vm.chaptersLiveData.value!!.data!!.map { it.chapterid }
        }
        // The LatestChapterId extra matches the cached last chapter, so the page shows the cache
        // alone.
        assertEquals(listOf("cached"), chapters("cached"))
        // The id differs from the cached one, so the list comes from the server and includes n4c1.
        assertTrue("n4c1" in chapters("n4c1"))
    }
}
