/*
 * Shows a novel's pages in one PageView fed by a ReadPageFactory, while ReadHelper, a shared
 * holder, opens the book, loads chapter content and calls back into this screen through
 * ReadHelper.callback. Route extras are injected before the base onCreate runs. initView opens the
 * book, registers the callback and applies the saved style, and initData loads content once the
 * page view has been laid out. Touches go to turn or to the menu, and buy, ad and end pages are
 * served through getPageView and showEnd. Style changes made in ReadMenu come back through
 * upStyle, which repaints the current page.
 */
package com.app.bimo.module_read.ui.activity

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.core.AdFactory
import com.app.bimo.library_common.ad.listener.AdListener
import com.app.bimo.library_common.base.BaseActivity
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.constant.ReadConfig
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.getPrefInt
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.helper.http.ApiException
import com.app.bimo.library_common.repository.NovelRepository
import com.app.bimo.library_reader.entities.PageType
import com.app.bimo.library_reader.entities.TextPage
import com.app.bimo.library_reader.helper.ChapterHelper
import com.app.bimo.library_reader.page.PageView
import com.app.bimo.module_read.R
import com.app.bimo.module_read.databinding.ActivityReadBinding
import com.app.bimo.module_read.databinding.ViewReadOtherBinding
import com.app.bimo.module_read.helper.ReadHelper
import com.app.bimo.module_read.helper.ReadPageFactory
import com.app.bimo.module_read.ui.activity.menu.ReadMenu
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.abs

/**
 * The reading screen: one PageView shows the current page; a tap or swipe at the sides turns it,
 * a tap in the middle opens the menu.
 */
@Route(path = "/reader/page")
class ReadActivity : BaseActivity<ActivityReadBinding>(), PageView.Callback, ReadHelper.Callback {
    /**
     * Route extra; it stays empty when the intent carries no NovelId.
     */
    @JvmField
    @Autowired(name = "NovelId")
    var novelId: String = ""

    /**
     * Stays null without a ChapterId extra and is passed to ReadHelper.open as it is.
     */
    @JvmField
    @Autowired(name = "ChapterId")
    var chapterId: String? = null

    /**
     * Stays -1 unless the intent has read_from.
     */
    @JvmField
    @Autowired(name = "read_from")
    var readFrom: Int = -1

    override val layoutId: Int = R.layout.activity_read

    /**
     * Source of every page shown here: the current page, the page after it for the end screen, and
     * the next and previous moves.
     */
    private val factory = ReadPageFactory()
    /**
     * Created on first use; initView attaches it to the layout root.
     */
    val pageView by lazy { PageView(this) }
    private val readMenu by lazy { ReadMenu(this) }
    /**
     * Inflated on the first BUY page and reused for every later one; its button calls buy.
     */
    private val buyUI by lazy {
        ViewReadOtherBinding.inflate(layoutInflater).apply { tvBuy.setOnClickListener { buy() } }
    }
    /**
     * One binding shared by both ad page types; getPageView empties it before each new ad.
     */
    private val adUI by lazy { ViewReadOtherBinding.inflate(layoutInflater) }
    /**
     * X of the last ACTION_DOWN, used on ACTION_UP to measure the swipe.
     */
    private var downX = 0f

    // Backgrounds of ReadConfig's styles by id; the last one, like night (-1), is dark.
    private val styleColors = intArrayOf(0xFFF5EFE3.toInt(), 0xFFDCEBD6.toInt(), 0xFFDCE6F0.toInt(), 0xFF3A3A3A.toInt())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills novelId, chapterId and readFrom from the intent before the base class's onCreate
        // runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        (ui.root as ViewGroup).addView(pageView)
        ReadHelper.open(novelId, chapterId, readFrom)
        // ReadHelper holds a single callback, so the newest screen replaces any earlier one until
        // onDestroy clears it.
        ReadHelper.callback = this
        // The night mode pref wins: it forces style -1, and only otherwise is the saved StyleIndex
        // used.
        ReadConfig.styleIndex = if (getPrefBoolean(PreferKey.NightMode)) -1 else getPrefInt(this, PreferKey.StyleIndex)
        upStyle()
        // Distance in pixels a finger may move and still count as a tap.
        val slop = ViewConfiguration.get(this).scaledTouchSlop
        pageView.setOnTouchListener { _, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> downX = e.x
                // Example with slop 24 and width 1080: a swipe from x 500 to 400 gives dx -100,
                // past slop, so forward; a tap at 200 is under 360 and goes back; a tap at 800 is
                // over 720 and goes forward; 360 to 720 opens the menu.
                MotionEvent.ACTION_UP -> {
                    val dx = e.x - downX
                    when {
                        // A left swipe (dx below 0) turns forward and a right swipe turns back,
                        // wherever it starts.
                        abs(dx) > slop -> turn(dx < 0)
                        e.x < pageView.width / 3 -> turn(false)
                        e.x > pageView.width * 2 / 3 -> turn(true)
                        else -> readMenu.show()
                    }
                }
            }
            // Returning true on ACTION_DOWN keeps the later ACTION_UP coming to this listener; all
            // other actions are ignored.
            true
        }
    }

    override fun initEventBus() {
        // Both observers are bound to this activity's lifecycle; the ReadEnd value is ignored.
        LiveEventBus.get<Boolean>(EventBus.FINISH_READ).observe(this) { finish() }
        LiveEventBus.get<Int>(EventBus.ReadEnd).observe(this) { showEnd() }
    }

    override fun initData() {
        // Pages are laid out to the text area's size, known after the first layout.
        pageView.post { ReadHelper.loadContent(true) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared callback only if it still points here, so a newer ReadActivity that
        // took it over keeps it.
        if (ReadHelper.callback === this) ReadHelper.callback = null
    }

    private fun turn(next: Boolean) {
        // From the END page, back shows the last page again.
        if (pageView.textPage.type == PageType.END) {
            // Forward on END does nothing; outside END, turn only moves the factory and sets no
            // content itself.
            if (!next) upContent(0, false)
        } else if (next) {
            factory.moveToNext(true)
        } else {
            factory.moveToPrev(true)
        }
    }

    override fun upContent(relativePosition: Int, resetPageOffset: Boolean) {
        // Both arguments are ignored; it always shows the factory's current page.
        pageView.setContent(factory.getCurPage())
    }

    override fun showEnd() {
        // Shows the page after the current one rather than the current one.
        pageView.setContent(factory.getNextPage())
    }

    /**
     * Returns the binding drawn for buy and ad pages, and null for any other page type.
     */
    override fun getPageView(pageType: PageType, textPage: TextPage): ViewDataBinding? = when (pageType) {
        PageType.BUY -> buyUI
        PageType.INNER_AD, PageType.PAGE_AD -> adUI.apply {
            (root as ViewGroup).removeAllViews()
            val position = if (pageType == PageType.INNER_AD) AdPosition.READ_INNER_AD else AdPosition.READ_PAGE_AD
            AdFactory(this@ReadActivity, position, adListener = object : AdListener {}).show(root as ViewGroup)
        }
        else -> null
    }

    /** Buys the current chapter and shows its text; short of coins, the top-up sheet opens. */
    private fun buy() {
        // Without a current chapter there is nothing to buy.
        val bean = ReadHelper.curChapter?.chapter ?: return
        // runCatching turns a failed purchase into a value, so onSuccess gets null on success and
        // the exception otherwise.
        Coroutine.async { runCatching { NovelRepository.buyChapter(bean, false, ReadHelper.referer) }.exceptionOrNull() }
            .onSuccess { e ->
                if (e == null) {
                    ReadHelper.curChapter = null
                    ReadHelper.loadContent(false)
                    return@onSuccess
                }
                // Every failure toasts its message; only an ApiException with code 1002 also opens
                // the recharge route, and nothing more appears if that route is not a
                // DialogFragment.
                toastOnUi(e.message)
                if ((e as? ApiException)?.code == 1002) {
                    (ARouter.getInstance().build("/module_charge/recharge").navigation() as? DialogFragment)
                        ?.show(supportFragmentManager, "recharge")
                }
            }.start()
    }

    /** Applies the current style (ReadConfig.styleIndex) to the page and its text. */
    fun upStyle() {
        // Example: styleIndex 1 gives styleColors[1] and light text; 3 gives the last color and
        // dark text; -1 is out of range, so the fallback background and dark text.
        val background = styleColors.getOrElse(ReadConfig.styleIndex) { 0xFF1A1A1A.toInt() }
        // With four colors only ids 0 to 2 are light; 3, -1 and any other id count as dark.
        val dark = ReadConfig.styleIndex !in 0 until styleColors.size - 1
        ChapterHelper.contentPaint.color = if (dark) 0xFF9A9A9A.toInt() else 0xFF333333.toInt()
        // Titles take the same color as the body text.
        ChapterHelper.titlePaint.color = ChapterHelper.contentPaint.color
        pageView.background(ColorDrawable(background))
        // Runs after the paint and background changes so the current page is drawn again with
        // them.
        pageView.upStyle()
        upContent(0, false)
    }
}
