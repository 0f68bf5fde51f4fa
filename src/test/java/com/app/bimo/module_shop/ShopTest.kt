/*
 * Drives the store screens under Robolectric against the shared stub server and checks what they
 * show and where they navigate. Before each test the API URL preference points at the server, the
 * user is cleared and NavRecorder is installed, so every ARouter navigation ends up in
 * NavRecorder.last. Fragments come from ARouter paths and are hosted by show. The rank screen is
 * built from the intent its navigation leaves behind. Loads are awaited with waitFor, and clicks
 * are read back through clicked.
 */
package com.app.bimo.module_shop

import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.api.UserService
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.helper.http.Status
import com.app.bimo.library_common.model.bean.BannerBean
import com.app.bimo.library_common.repository.ShopRepository
import com.app.bimo.module_shop.activity.RankActivity
import com.app.bimo.module_shop.adapter.RankAdapter
import com.app.bimo.module_shop.adapter.RecommendMultiAdapter
import com.app.bimo.module_shop.databinding.ItemTypeSingleBinding
import com.app.bimo.module_shop.fragment.RankListFragment
import com.app.bimo.module_shop.fragment.RecommendFragment
import com.app.bimo.module_shop.fragment.ShopFragment
import com.app.bimo.waitFor
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.adapter.BannerImageAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.time.Duration

/** The store tab, its recommend feed and the rank screen, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val server = StubServer.shared
    private val app get() = BaseApplication.instance

    @Before
    fun setUp() {
        // Reset before each test, so the rank test's down/ prefix can't carry into the next one;
        // with the user cleared, requests go out as no user unless a test registers one.
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        UserHelper.user = null
        NavRecorder.install()
    }

    private val step = Duration.ofMillis(50)

    /**
     * Every path gets BundleShopTabType 1, and commitNow adds the fragment synchronously, so its
     * view exists on return. The cast is unchecked, so a wrong type fails only where the caller
     * uses it.
     */
    private fun <T : Fragment> show(path: String): T {
        val fragment = ARouter.getInstance().build(path).withInt("BundleShopTabType", 1).navigation() as T
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Returns the first resumed fragment once any is resumed; tab() relies on the newly selected
     * pager page being that one.
     */
    private fun <T> FragmentManager.resumed(): T {
        waitFor(step) { fragments.any { it.isResumed } }
        return fragments.first { it.isResumed } as T
    }

    private fun feed(page: RecommendFragment) = page.ui.rv.adapter as RecommendMultiAdapter

    /**
     * Clearing last first keeps a navigation from an earlier click from satisfying the wait.
     */
    private fun clicked(view: android.view.View): Postcard {
        NavRecorder.last = null
        view.performClick()
        waitFor(step) { NavRecorder.last != null }
        return NavRecorder.last!!
    }

    @Test
    fun storeTabsShowOneRowPerModuleAndRefresh() {
        val shop = show<ShopFragment>("/module_bookstore/StoreFragment")
        assertEquals(3, shop.ui.tl.tabCount)
        val page = shop.childFragmentManager.resumed<RecommendFragment>()
        val rows = feed(page)
        waitFor(step) { rows.data.isNotEmpty() }
        // Banners, the entries row, the server's modules by show type (2, 8, 12, 11, 10, 9, 7), the footer.
        assertEquals(listOf(0, 1, 4, 8, 2, 5, 6, 7, 10, 100), rows.data.map { it.itemType })
        assertEquals(2, (rows.data[0].moduleData as List<*>).size)
        // Every row and its book cards bind; a card opens the book's detail.
        page.ui.rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(30000, MeasureSpec.EXACTLY))
        // At the 30000 px height measured above every row fits, so all rows are laid out and bound
        // at once and childCount equals itemCount.
        page.ui.rv.layout(0, 0, 1080, 30000)
        assertEquals(rows.itemCount, page.ui.rv.childCount)
        // Position 2 is the first module row (show type 2, item type 4); its inner list holds the
        // book cards.
        val nx1 = (page.ui.rv.findViewHolderForAdapterPosition(2) as BaseDataBindingHolder<*>).dataBinding as ItemTypeSingleBinding
        clicked(nx1.rv.getChildAt(0)).run {
            assertEquals("/read/bookDetail", path)
            assertEquals("n1", extras.getString("NovelId"))
        }
        // A pull to refresh loads the rows again.
        val banners = rows.data[0]
        // autoRefresh starts a refresh without a drag; the reload puts a new object at row 0, so
        // identity, not equality, shows that it happened.
        page.ui.srl.autoRefresh()
        waitFor(step) { rows.data[0] !== banners }
        // The other tabs ask for their own modules (show types 5 and 6), tab 2 with its banner.
        fun tab(index: Int) = feed(shop.childFragmentManager.also { shop.ui.vp.currentItem = index }.resumed())
            .also { f -> waitFor(step) { f.data.isNotEmpty() } }.data.map { it.itemType }
        // Tab 1 pairs show type 5 with item type 9 after its banners; tab 2 pairs show type 6 with
        // item type 11 and has no banner row.
        assertEquals(listOf(0, 9, 100), tab(1))
        assertEquals(listOf(11, 100), tab(2))
    }

    @Test
    fun continueReadingBannerOpensTheBookshelfOrTheReader() {
        // A new reader, with nothing read yet.
        runBlocking { UserHelper.syncLoginBean(RetrofitHelper.create(UserService::class.java).register(mapOf("deviceId" to "shop-${System.nanoTime()}")).data()) }
        val page = show<RecommendFragment>("/module_bookstore/RecommendFragment")
        waitFor(step) { feed(page).bannerView != null }
        @Suppress("UNCHECKED_CAST")
        val banners = feed(page).bannerView!!.adapter as BannerImageAdapter<BannerBean>
        // Drives the banner adapter directly, without the Banner view's paging: a new holder gets
        // the first banner with redirectType 11, and its image is clicked.
        fun continueReading(): Postcard {
            val holder = banners.onCreateViewHolder(page.ui.rv, 0)
            val banner = (0 until banners.realCount).map { banners.getRealData(it) }.first { it.redirectType == 11 }
            banners.onBindView(holder, banner, 0, banners.realCount)
            return clicked(holder.imageView)
        }
        continueReading().run {
            assertEquals("/bimo/MainActivity", path)
            assertEquals("bookshelf", extras.getString("tabIndex"))
        }
        // Reporting a chapter of n3 as read gives the user a history, so the same banner now opens
        // the reader.
        runBlocking { RetrofitHelper.getNovelApi().reportChapterRead(mapOf("novelid" to "n3")) }
        continueReading().run {
            assertEquals("/reader/page", path)
            assertEquals("n3", extras.getString("NovelId"))
        }
    }

    @Test
    fun rankListLoadsPageByPageAndOpensDetail() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Robolectric records the start instead of launching it; nextStartedActivity below pops
        // that intent, BundleRankChildTab 2 included, into a real RankActivity.
        ARouter.getInstance().build("/module_bookstore/RankActivity").withInt("BundleRankChildTab", 2).navigation(host)
        val activity = Robolectric.buildActivity(RankActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(2, activity.ui.tl.currentTab)
        val page = activity.supportFragmentManager.resumed<RankListFragment>()
        val rows = page.ui.rvNovel.adapter as RankAdapter
        waitFor(step) { rows.data.isNotEmpty() }
        // Rank type 3 of channel 1 (no user) as the server ranks it.
        val rank = runBlocking { ShopRepository.getRankList("3", 1, 1) }.map { it.novelid }
        assertEquals(rank, rows.data.map { it.novelid })
        // Swiping away and back makes the page's view again: the rows load again, once.
        activity.ui.vp.setCurrentItem(0, false)
        activity.ui.vp.setCurrentItem(2, false)
        waitFor(step) { page.isResumed && page.vm.data.value?.status == Status.SUCCESS }
        assertEquals(rank, rows.data.map { it.novelid })
        // A failed refresh keeps the rows; load more then asks for page 2, which is empty: the rows stay and loading ends.
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl + "down/")
        page.ui.srl.autoRefresh()
        waitFor(step) { page.vm.data.value?.status == Status.ERROR }
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        waitFor(step) { page.ui.srl.state == RefreshState.None }
        page.ui.srl.autoLoadMore()
        waitFor(step) { page.vm.data.value?.run { status == Status.SUCCESS && data!!.isEmpty() } == true }
        assertEquals(rank, rows.data.map { it.novelid })
        // After the empty page 2, autoLoadMore returns false: the layout starts no further load.
        assertFalse(page.ui.srl.autoLoadMore())
        waitFor(step) { page.ui.rvNovel.childCount > 0 }
        assertEquals(rank[0], clicked(page.ui.rvNovel.getChildAt(0)).extras.getString("NovelId"))
    }
}
