/*
 * Keeps the reader's shared paints and visible text bounds, and lays chapter text out into pages
 * of lines whose characters each carry a measured x range. upViewSize has to run before layout,
 * since layoutPages reads all four bounds, which stay 0 until then. Each layoutPages call resets
 * both text paints from ReadConfig, and layoutChapter wraps the resulting line lists into
 * TextPages.
 */
package com.app.bimo.library_reader.helper

import android.graphics.Paint
import android.text.TextPaint
import com.app.bimo.library_common.constant.ReadConfig
import com.app.bimo.library_common.ext.dpToPx
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_reader.entities.TextChapter
import com.app.bimo.library_reader.entities.TextChar
import com.app.bimo.library_reader.entities.TextLine
import com.app.bimo.library_reader.entities.TextPage

/**
 * The reader's paints and visible area, and the layout of a chapter into pages.
 */
object ChapterHelper {
    val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }
    val contentPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val speakPaint = Paint().apply { color = 0x4000A0FF }

    val bannerAdHeight = 250.dpToPx

    var paddingLeft = 0f
        private set
    var paddingTop = 0f
        private set
    var visibleRight = 0f
        private set
    var visibleBottom = 0f
        private set

    /**
     * Bounds are the view size minus ReadConfig padding; for example, width 1080 with paddingRight
     * 40 gives visibleRight 1040.
     */
    fun upViewSize(width: Int, height: Int) {
        paddingLeft = ReadConfig.paddingLeft.toFloat()
        paddingTop = ReadConfig.paddingTop.toFloat()
        visibleRight = (width - ReadConfig.paddingRight).toFloat()
        visibleBottom = (height - ReadConfig.paddingBottom).toFloat()
    }

    fun layoutChapter(chapter: ChapterBean, content: String): TextChapter {
        val pages = layoutPages(chapter.chapterTitle, content)
        // Progress counts pages from 1, so a three-page chapter gets "1/3", "2/3" and "3/3".
        return TextChapter(chapter, pages.mapIndexed { i, lines ->
            TextPage(chapter.chapterTitle, chapter = chapter, textLines = lines, progress = "${i + 1}/${pages.size}")
        })
    }

    /**
     * Wraps the title and each non-blank line of [content] (a paragraph) by measured width, and
     * fills pages with the lines from the top of the visible area down.
     */
    fun layoutPages(title: String, content: String): List<List<TextLine>> {
        // Title text is 1.2 times the content size, so 40 gives 48.
        titlePaint.textSize = ReadConfig.textSize * 1.2f
        contentPaint.textSize = ReadConfig.textSize.toFloat()
        titlePaint.typeface = ReadConfig.font
        contentPaint.typeface = ReadConfig.font
        val pages = arrayListOf<List<TextLine>>()
        var lines = arrayListOf<TextLine>()
        var y = paddingTop
        fun addParagraph(text: String, isTitle: Boolean) {
            val paint = if (isTitle) titlePaint else contentPaint
            // Line height is descent minus ascent, since ascent is negative: ascent -38 and
            // descent 10 give 48, with the baseline 38 below the line top.
            val fm = paint.fontMetricsInt
            var chars = arrayListOf<TextChar>()
            fun addLine() {
                // A new page starts only when the page already has a line, so a line taller than
                // the area still gets a page of its own.
                if (lines.isNotEmpty() && y + fm.descent - fm.ascent > visibleBottom) {
                    pages.add(lines)
                    lines = arrayListOf()
                    y = paddingTop
                }
                lines.add(TextLine(chars, y, y - fm.ascent, y + fm.descent - fm.ascent, isTitle))
                y += fm.descent - fm.ascent + ReadConfig.lineSpacing
                chars = arrayListOf()
            }
            var x = paddingLeft
            text.forEach {
                val w = paint.measureText(it.toString())
                // Lines wrap by the same rule. With visibleRight 1040, a 48 px char at x 1000
                // would end at 1048, so it moves to paddingLeft on a new line. The first char on a
                // line never wraps.
                if (chars.isNotEmpty() && x + w > visibleRight) {
                    addLine()
                    x = paddingLeft
                }
                chars.add(TextChar(it.toString(), x, x + w))
                x += w
            }
            if (chars.isNotEmpty()) addLine()
        }
        if (title.isNotBlank()) addParagraph(title, true)
        // Blank lines are dropped, and each remaining line starts on a new line; no gap beyond
        // lineSpacing sets paragraphs apart.
        content.lines().filter { it.isNotBlank() }.forEach { addParagraph(it, false) }
        // Adds the last page; a blank title with blank content gives an empty list.
        if (lines.isNotEmpty()) pages.add(lines)
        return pages
    }
}
