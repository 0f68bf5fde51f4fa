package com.app.bimo.library_common.util

import androidx.annotation.StringRes

import com.app.bimo.library_common.R

/**
 * The places whose taps DoubleUtils tells apart, each with its debounce [window] in ms and the
 * [tip] (0: none) shown for a tap it blocks.
 */
enum class TapPosition(val window: Long = 1000L, @StringRes val tip: Int = 0) {
    SCROLL_TO_TOP_FOR_BOOKSTORE,
    REFRESH_BOOKSHELF_RECOMMEND,
    SETTING_WEB,
    PAY(3000L, R.string.tip_paying),
    MINE_FOOTPRINT,
    MINE_COMMENT,
    MINE_LIKE,
    MINE_FEEDBACK,
    SETTING_HOME
}
