package com.app.bimo.module_read.helper

import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_common.repository.NovelRepository
import com.app.bimo.library_reader.entities.PageType
import com.app.bimo.library_reader.entities.TextChapter
import com.app.bimo.library_reader.entities.TextPage
import com.app.bimo.library_reader.helper.ChapterHelper
import kotlinx.coroutines.Dispatchers

/**
 * The reading position of one novel: its chapter list, the laid-out previous, current and next
 * chapters (an END chapter follows the last one), and moves between pages and chapters.
 * Loads run on the main thread, so the state changes only there.
 */
object ReadHelper {
    interface Callback {
        /** The current page changed; [relativePosition] is 1 or -1 after a page turn, 0 otherwise. */
        fun upContent(relativePosition: Int, resetPageOffset: Boolean)
    }

    var callback: Callback? = null
    private var novelId = ""
    private var startChapterId: String? = null

    /** Where reading started (read_from), sent along as the referer of content and purchases. */
    var referer = -1
        private set
    var chapters: List<ChapterBean> = emptyList()
        private set
    val chapterSize get() = chapters.size
    var chapterIndex = 0
        private set
    private var pageIndex = 0
    val safePageIndex get() = pageIndex.coerceIn(0, maxOf(0, (curChapter?.pageSize ?: 1) - 1))

    /** The last load's error; while set, every page is a TIP page showing it. */
    var msg: String? = null
        private set
    var curChapter: TextChapter? = null
    var prevChapter: TextChapter? = null
    var nextChapter: TextChapter? = null

    /** True while chapters load. */
    var preloadChapter = false
        private set

    /** Starts over on [novelid], at chapter [chapterId] (the first one when blank or unknown). */
    fun open(novelid: String, chapterId: String?, readFrom: Int) {
        novelId = novelid
        startChapterId = chapterId
        referer = readFrom
        chapters = emptyList()
        chapterIndex = 0
        pageIndex = 0
        msg = null
        curChapter = null
        prevChapter = null
        nextChapter = null
    }

    /** Loads the chapter list when missing and the missing chapters around the current one. */
    fun loadContent(resetPageOffset: Boolean) {
        preloadChapter = true
        Coroutine.async(context = Dispatchers.Main) {
            runCatching {
                if (chapters.isEmpty()) {
                    chapters = NovelRepository.getChapters(novelId, true)
                    chapters.lastOrNull()?.isLatestChapter = true
                    chapterIndex = maxOf(0, chapters.indexOfFirst { it.chapterid == startChapterId })
                    if (chapters.isEmpty()) throw IllegalStateException("暂无章节")
                }
                val index = chapterIndex
                val cur = curChapter ?: load(index)
                val prev = prevChapter ?: load(index - 1)
                val next = nextChapter ?: load(index + 1)
                // A move during the load owns the state now.
                if (index == chapterIndex) {
                    curChapter = cur
                    prevChapter = prev
                    nextChapter = next
                    // Tells the server which chapter is read; a failed report is only logged.
                    val read = mapOf("novelid" to novelId, "chapterid" to (cur?.chapter?.chapterid ?: ""))
                    Coroutine.async { RetrofitHelper.getNovelApi().reportChapterRead(read) }.start()
                }
            }.exceptionOrNull()
        }.onSuccess { e ->
            msg = e?.let { it.message ?: "加载失败" }
            preloadChapter = false
            callback?.upContent(0, resetPageOffset)
        }.start()
    }

    /** Text that cannot be fetched from the cdn is asked for from oss, then from the API. */
    private suspend fun content(bean: ChapterBean): String = try {
        NovelRepository.getContentByChapter(bean, false, referer).content
    } catch (e: Exception) {
        if (NovelRepository.chapterContentByIndex >= 2) throw e
        NovelRepository.chapterContentByIndex++
        content(bean)
    }

    private suspend fun load(index: Int): TextChapter? {
        val bean = chapters.getOrNull(index)
            ?: return if (index == chapterSize) TextChapter(chapters.last(), listOf(TextPage(msg = "全书完", pageType = PageType.END))) else null
        val text = content(bean)
        if (!bean.canRead() && text.isEmpty()) {
            return TextChapter(bean, listOf(TextPage(bean.chapterTitle, "本章需解锁后阅读", bean, PageType.BUY)))
        }
        return withAds(ChapterHelper.layoutChapter(bean, text))
    }

    /** Every n-th page takes an inner ad below its text when it fits, and is followed by a page ad. */
    private fun withAds(chapter: TextChapter): TextChapter {
        val config = AppConfigHelper.appConfig.adFlowPositionConfig ?: return chapter
        val inner = if (AdManager.checkShowAd(AdPosition.READ_INNER_AD)) config.readInnerIntervalPage ?: 0 else 0
        val page = if (AdManager.checkShowAd(AdPosition.READ_PAGE_AD)) config.readPageIntervalPage ?: 0 else 0
        val pages = arrayListOf<TextPage>()
        chapter.pages.forEachIndexed { i, p ->
            pages += if (inner > 0 && (i + 1) % inner == 0 && p.height + ChapterHelper.bannerAdHeight <= ChapterHelper.visibleBottom) {
                p.copy(pageType = PageType.INNER_AD, adY = p.height)
            } else p
            if (page > 0 && (i + 1) % page == 0) {
                pages += TextPage(p.title, chapter = chapter.chapter, pageType = PageType.PAGE_AD, progress = p.progress)
            }
        }
        return TextChapter(chapter.chapter, pages)
    }

    fun changePage(index: Int) {
        pageIndex = index
    }

    /** There is a chapter, or the END page, after the current chapter. */
    fun checkNextChapter() = chapterIndex < chapterSize

    fun checkPrevChapter() = chapterIndex > 0

    /** Moves to the first page of the next chapter; [upContent] loads the chapters then missing. */
    fun moveToNextChapter(upContent: Boolean, resetPageOffset: Boolean = false) {
        if (chapterIndex >= chapterSize - 1) return
        prevChapter = curChapter
        curChapter = nextChapter
        nextChapter = null
        chapterIndex++
        pageIndex = 0
        if (upContent) loadContent(resetPageOffset)
    }

    /** Moves to the previous chapter, at its last page when [toLast]. */
    fun moveToPrevChapter(upContent: Boolean, toLast: Boolean = true, resetPageOffset: Boolean = false) {
        if (!checkPrevChapter()) return
        nextChapter = curChapter
        curChapter = prevChapter
        prevChapter = null
        chapterIndex--
        // safePageIndex brings it to the last page.
        pageIndex = if (toLast) Int.MAX_VALUE else 0
        if (upContent) loadContent(resetPageOffset)
    }

    fun changeChapter(index: Int) {
        chapterIndex = index.coerceIn(0, maxOf(0, chapterSize - 1))
        pageIndex = 0
        curChapter = null
        prevChapter = null
        nextChapter = null
        loadContent(true)
    }
}
