/*
 * Checks that ChapterHelper.layoutChapter, once upViewSize has set the view size, splits a title
 * and body into several pages. Every line must end within visibleRight and visibleBottom, title
 * lines must come first, and all non-break characters must be kept in their order.
 */
package com.app.bimo.library_reader

import android.app.Application
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_reader.helper.ChapterHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A chapter laid out into pages that fit the view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChapterHelperTest {

    private val chapter = ChapterBean().apply { chapterTitle = "第一章 山雨欲来，风满楼" }
    /**
     * The body mixes \r\n, an empty line and full-width indents, so the removal of breaks and
     * blank lines is exercised.
     */
    private val text = "　　夜色渐深，城门外的长街上只剩下几盏灯笼在风中摇晃。\r\n\n" +
        "　　他停下脚步，回头望了一眼。".repeat(6) + "\n　　无人。"

    @Test
    fun pagesFitTheViewAndKeepEveryChar() {
        // A 60 by 150 view is small enough that this short text spans more than two pages.
        ChapterHelper.upViewSize(60, 150)
        val textChapter = ChapterHelper.layoutChapter(chapter, text)
        assertTrue(textChapter.pageSize > 2)
        val lines = textChapter.pages.flatMap { it.textLines }
        lines.forEach {
            assertTrue(it.textChars.last().end <= ChapterHelper.visibleRight)
            assertTrue(it.lineBottom <= ChapterHelper.visibleBottom)
        }
        // The first non-title line sits at the index equal to the number of title lines, so all
        // title lines form one block at the start.
        assertEquals(lines.indexOfFirst { !it.isTitle }, lines.count { it.isTitle })
        assertTrue(lines.first().isTitle)
        // Line breaks and blank lines are dropped; every other char stays, in order.
        assertEquals(chapter.chapterTitle + text.lines().filter { it.isNotBlank() }.joinToString(""),
            lines.joinToString("") { l -> l.textChars.joinToString("") { it.charData } })
    }
}
