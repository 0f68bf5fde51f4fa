/*
 * Builds the reader's current, next, second-next and previous pages from shared ReadHelper state:
 * the current chapter, its neighbours and safePageIndex. Every getter first returns a TIP page
 * carrying ReadHelper.msg when one is set. It then looks up the page by index and falls back to a
 * TIP page titled with the chapter when that index has no page. hasNext and hasPrev gate movement:
 * they post a ReadEnd event at the end of the book, or request a reload while a TIP page is
 * showing. moveToNext and moveToPrev then step the page or chapter and notify the callback with
 * direction 1 or -1.
 */
package com.app.bimo.module_read.helper

import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_reader.entities.PageType
import com.app.bimo.library_reader.entities.TextChapter
import com.app.bimo.library_reader.entities.TextPage
import com.app.bimo.library_reader.page.PageFactory
import com.jeremyliao.liveeventbus.LiveEventBus

class ReadPageFactory : PageFactory {
    /**
     * One timestamp throttles all three side effects (the ReadEnd post and both reloads) to at
     * most one per second between them. For example, a reload at t=5000 suppresses a ReadEnd post
     * at t=5600.
     */
    @Volatile
    private var lastTime: Long = 0

    override fun getCurPage(): TextPage {
        //加载错误提示
        val msg = ReadHelper.msg
        if (msg != null) {
            return TextPage(msg = msg, pageType = PageType.TIP)
        }
        // A missing current chapter yields an untitled TIP page, which hasNext and hasPrev treat
        // as needing a reload.
        val chapter = ReadHelper.curChapter ?: return TextPage(pageType = PageType.TIP)
        return chapter.pages.getOrNull(ReadHelper.safePageIndex)
            ?: TextPage(title = chapter.chapter.chapterTitle, chapter = chapter.chapter, pageType = PageType.TIP)
    }

    override fun getNextPage(): TextPage {
        //加载错误提示
        val msg = ReadHelper.msg
        if (msg != null) {
            return TextPage(msg = msg, pageType = PageType.TIP)
        }

        val chapter = ReadHelper.curChapter
        // A missing chapter also counts as being at the end. With pageSize 10, index 9 moves on to
        // page 0 of the next chapter.
        if (chapter == null || ReadHelper.safePageIndex >= chapter.pageSize - 1) {
            if (hasNextChapter()) {
                val nextChapter = ReadHelper.nextChapter ?: return TextPage(pageType = PageType.TIP)
                return nextChapter.pages.getOrNull(0) ?: TextPage(
                    title = nextChapter.chapter.chapterTitle,
                    chapter = nextChapter.chapter,
                    pageType = PageType.TIP
                )
            } else {
                return TextPage(msg = "", pageType = PageType.TIP)
            }
        }

        // The chapter is smart-cast to non-null here, because the null case returned above.
        return chapter.pages.getOrNull(ReadHelper.safePageIndex + 1) ?: TextPage(
            title = chapter.chapter.chapterTitle,
            pageType = PageType.TIP
        )
    }

    override fun getNextPlusPage(): TextPage {
        //加载错误提示
        val msg = ReadHelper.msg
        if (msg != null) {
            return TextPage(msg = msg, pageType = PageType.TIP)
        }

        val chapter = ReadHelper.curChapter
        if (chapter != null) {
            // This looks two pages ahead. With pageSize 10, index 7 gives page 9, index 8 gives
            // page 0 of the next chapter and index 9 gives page 1. A missing chapter or missing
            // next chapter falls through to a plain TIP page.
            if (ReadHelper.safePageIndex < chapter.pageSize - 2) {
                return chapter.pages.getOrNull(ReadHelper.safePageIndex + 2) ?: TextPage(
                    title = chapter.chapter.chapterTitle,
                    chapter = chapter.chapter,
                    pageType = PageType.TIP
                )
            } else {
                val nextChapter = ReadHelper.nextChapter
                if (nextChapter != null) {
                    if (ReadHelper.safePageIndex < chapter.pageSize - 1) {
                        return nextChapter.pages.getOrNull(0) ?: TextPage(
                            title = nextChapter.chapter.chapterTitle,
                            chapter = nextChapter.chapter,
                            pageType = PageType.TIP
                        )
                    } else {
                        return nextChapter.pages.getOrNull(1) ?: TextPage(
                            title = nextChapter.chapter.chapterTitle,
                            chapter = nextChapter.chapter,
                            pageType = PageType.TIP
                        )
                    }
                }
            }

        }

        return TextPage(pageType = PageType.TIP)
    }

    override fun getPrevPage(): TextPage {
        //加载错误提示
        val msg = ReadHelper.msg
        if (msg != null) {
            return TextPage(msg = msg, pageType = PageType.TIP)
        }

        // When the index is above 0 but there is no current chapter, the code falls through to the
        // previous chapter's last page.
        if (ReadHelper.safePageIndex > 0) {
            val chapter = ReadHelper.curChapter
            if (chapter != null) {
                return chapter.pages.getOrNull(ReadHelper.safePageIndex - 1) ?: TextPage(
                    title = chapter.chapter.chapterTitle,
                    chapter = chapter.chapter,
                    pageType = PageType.TIP
                )
            }
        }

        val prevChapter = ReadHelper.prevChapter
        if (prevChapter == null) {
            return TextPage(pageType = PageType.TIP)
        }

        return prevChapter.pages.lastOrNull() ?: TextPage(
            title = prevChapter.chapter.chapterTitle,
            chapter = prevChapter.chapter,
            pageType = PageType.TIP
        )
    }

    override fun hasNext(isScrollUp: Boolean): Boolean {
        // Reaching an END page always blocks moving forward. The ReadEnd event is posted only on a
        // forward swipe (not isScrollUp) and at most once per second, but lastTime is updated in
        // both directions.
        if (getNextPage().type == PageType.END) {
            val currentTime = System.currentTimeMillis()
            //防止短时间内重复触发
            if (currentTime - lastTime > 1000) {
                lastTime = currentTime
                if (!isScrollUp) {
                    LiveEventBus.get<Int>(EventBus.ReadEnd).post(1)
                }
            }
            return false
        }

        // A TIP current page means the content is missing or failed to load. Moving is refused and
        // a throttled reload is requested instead.
        if (getCurPage().type == PageType.TIP) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > 1000) {
                lastTime = currentTime
                ReadHelper.loadContent(false)
            }
            return false
        }

        // Because && binds tighter than ||, this reads as (current chapter present and not on its
        // last page) or a next chapter exists.
        return ReadHelper.curChapter != null
                && ReadHelper.curChapter?.isLastIndex(ReadHelper.safePageIndex) != true
                || hasNextChapter()
    }

    override fun hasNextPlus(): Boolean {
        // With no current chapter the size defaults to 1, so the index test (index < -1) fails for
        // any non-negative index and only a next chapter counts. With pageSize 10, index 7 passes
        // because 7 < 8.
        return hasNextChapter() || ReadHelper.safePageIndex < (ReadHelper.curChapter?.pageSize
            ?: 1) - 2
    }

    override fun hasPrev(): Boolean {
        if (getCurPage().type == PageType.TIP) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > 1000) {
                lastTime = currentTime
                ReadHelper.loadContent(false)
            }
            return false
        }
        return ReadHelper.safePageIndex > 0 || hasPrevChapter()
    }

    override fun moveToNext(upContent: Boolean): Boolean {
        var hasNext = false
        // hasNext may post ReadEnd or request a reload. It returns false whenever the current page
        // is a TIP, which includes a missing current chapter, so the chapter checked below is
        // normally present.
        if (hasNext()) {
            val chapter = ReadHelper.curChapter
            if (chapter != null && chapter.isLastIndex(ReadHelper.safePageIndex)) {
                ReadHelper.moveToNextChapter(upContent)
            } else {
                ReadHelper.changePage(ReadHelper.safePageIndex + 1)
            }
            if (upContent) {
                ReadHelper.callback?.upContent(
                    1,
                    resetPageOffset = false
                )
            }
            hasNext = true
        }
        return hasNext
    }

    override fun moveToPrev(upContent: Boolean): Boolean {
        var has = false
        if (hasPrev()) {
            // At index 0 the move goes to the previous chapter. hasPrev has already confirmed that
            // one exists.
            if (ReadHelper.safePageIndex <= 0) {
                ReadHelper.moveToPrevChapter(upContent)
            } else {
                ReadHelper.changePage(ReadHelper.safePageIndex - 1)
            }
            if (upContent) {
                ReadHelper.callback?.upContent(
                    -1,
                    resetPageOffset = false
                )
            }
            has = true
        }
        return has
    }

    private fun hasNextChapter(): Boolean {
        return ReadHelper.checkNextChapter()
    }

    private fun hasPrevChapter(): Boolean {
        return ReadHelper.checkPrevChapter()
    }
}
