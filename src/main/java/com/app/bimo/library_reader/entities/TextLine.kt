package com.app.bimo.library_reader.entities

/** One line of a page: its characters, and its top, baseline and bottom in px. */
data class TextLine(
    val textChars: List<TextChar>,
    val lineTop: Float,
    val lineBase: Float,
    val lineBottom: Float,
    val isTitle: Boolean = false,
    var isSpeak: Boolean = false
) {
    val lineHeight get() = lineBottom - lineTop
}
