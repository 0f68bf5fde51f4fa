package com.app.bimo.library_reader.entities

import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_reader.helper.ChapterHelper

/** One page: its lines, or, for a TIP page, the lines of its message. */
data class TextPage(
    val title: String = "",
    val msg: String? = null,
    val chapter: ChapterBean? = null,
    val pageType: PageType = PageType.TEXT,
    val textLines: List<TextLine> = msg?.let { ChapterHelper.layoutPages("", it).firstOrNull() }.orEmpty(),
    val progress: CharSequence = "",
    val adY: Float = 0f
) {
    val type get() = pageType

    val height get() = textLines.lastOrNull()?.lineBottom ?: 0f

    /** Login and buy pages put their action below the text. */
    val isActionPage get() = pageType == PageType.LOGIN || pageType == PageType.BUY

    fun resetSpeak() = textLines.forEach { it.isSpeak = false }
}
