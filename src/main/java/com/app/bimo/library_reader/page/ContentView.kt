/*
 * Draws a TextPage onto the canvas one character at a time, using the paints and page bounds held
 * in ChapterHelper. setContent swaps in the page and schedules a redraw. onDraw clips to the
 * visible rect and then walks every line, drawing each char at its stored x position on the line's
 * baseline. onSizeChanged first passes the new size to ChapterHelper and then rebuilds the clip
 * rect from ChapterHelper's padding and visible edges, so that order must be kept.
 */
package com.app.bimo.library_reader.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.app.bimo.library_common.ext.dpToPx
import com.app.bimo.library_reader.entities.TextChar
import com.app.bimo.library_reader.entities.TextLine
import com.app.bimo.library_reader.entities.TextPage
import com.app.bimo.library_reader.helper.ChapterHelper

/**
 * 章节中央内容显示
 */

class ContentView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * Clip bounds for onDraw. They stay all zero until the first onSizeChanged, so nothing shows
     * before the view has a size.
     */
    private val visibleRect = RectF()
    private var actionLine: Float = 0f

    private var isShortContent = false
    private var lineHeight = 0f

    // 当前要显示的页面内容
    private var _textPage = TextPage() // 默认提供一个空的 TextPage
    val textPage: TextPage
        get() {
            return _textPage
        }


    /**
     * 描绘行
     */
    @SuppressLint("DrawAllocation")
    private fun drawLine(canvas: Canvas, textLine: TextLine) {
        // The line's top, baseline and bottom are passed through, and isSpeak picks the
        // highlighted drawing path in drawChars.
        drawChars(
            canvas, textLine.textChars, textLine.lineTop, textLine.lineBase, textLine.lineBottom,
            textLine.isTitle, textLine.isSpeak
        )
    }

    /**
     * 描绘列
     */
    private fun drawChars(
        canvas: Canvas, textChars: List<TextChar>,
        lineTop: Float, lineBase: Float, lineBottom: Float,
        isTitle: Boolean, isReadAloud: Boolean
    ) {
        // Title and body lines use different shared paints, so any change to those paints affects
        // every ContentView.
        val textPaint: TextPaint = if (isTitle) ChapterHelper.titlePaint else ChapterHelper.contentPaint
        textChars.forEach {
            if (isReadAloud) {
                // The highlight covers the full line height and the char's own start..end span. It
                // is drawn before the glyph so the text stays on top.
                canvas.drawRect(it.start, lineTop, it.end, lineBottom, ChapterHelper.speakPaint)
            }
            // Each char is placed at its precomputed start, so the horizontal spacing comes only
            // from TextChar positions, not from the paint's advance.
            canvas.drawText(it.charData, it.start, lineBase, textPaint)
        }
    }

    private fun drawPage(canvas: Canvas) {
        _textPage.textLines.forEach {
            drawLine(canvas, it)
        }
    }


    private fun upVisibleRect() {
        visibleRect.set(
            ChapterHelper.paddingLeft,
            ChapterHelper.paddingTop,
            ChapterHelper.visibleRight,
            ChapterHelper.visibleBottom
        )
        actionLine = visibleRect.bottom - 280.dpToPx
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipRect(visibleRect)
        drawPage(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This must run before upVisibleRect, which reads the bounds ChapterHelper keeps for the
        // new size.
        ChapterHelper.upViewSize(w, h)
        upVisibleRect()
    }

    /**
     * 重置朗读状态
     */
    fun resetSpeak() {
        _textPage.resetSpeak()
    }

    fun setContent(textPage: TextPage) {
        _textPage = textPage

        isShortContent = textPage.isActionPage

        // This takes the last line's height, or 0 when the page has no lines.
        lineHeight = if (textPage.textLines.size > 0){
            textPage.textLines.last().lineHeight
        } else {
            0f
        }

        // Only a redraw is requested here, because the view's size does not depend on the page.
        invalidate()
    }

}
