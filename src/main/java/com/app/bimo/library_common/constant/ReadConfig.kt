package com.app.bimo.library_common.constant

import android.graphics.Typeface
import com.app.bimo.library_common.ext.dpToPx

/**
 * The reader's settings. Paddings are in px.
 */
object ReadConfig {
    var font: Typeface? = null
    var headerPaddingLeft = 16.dpToPx
    var headerPaddingTop = 0
    var headerPaddingRight = 16.dpToPx
    var headerPaddingBottom = 0
    var footerPaddingLeft = 16.dpToPx
    var footerPaddingTop = 0
    var footerPaddingRight = 16.dpToPx
    var footerPaddingBottom = 6.dpToPx
    var tipColor = 0xFF999999.toInt()

    // The text area's paddings, text size and the space between lines.
    var paddingLeft = 16.dpToPx
    var paddingTop = 12.dpToPx
    var paddingRight = 16.dpToPx
    var paddingBottom = 12.dpToPx
    var textSize = 18.dpToPx
    var lineSpacing = 8.dpToPx

    /** The id of the current style; -1 is night. */
    var styleIndex = 0

    val defaultData = Data(List(4) { Style(it) })

    class Data(val styles: List<Style>)

    class Style(val id: Int)
}
