package com.app.bimo.library_reader.entities

import com.app.bimo.library_common.model.bean.ChapterBean

/** A chapter laid out into pages. */
class TextChapter(val chapter: ChapterBean, val pages: List<TextPage>) {
    val pageSize get() = pages.size

    fun isLastIndex(index: Int) = index >= pages.size - 1
}
