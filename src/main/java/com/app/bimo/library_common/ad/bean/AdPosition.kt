/*
 * Lists ad placements, each carrying a string value; AdFactory maps every constant to an ad format
 * and logs the value when it drops an expired ad.
 */
package com.app.bimo.library_common.ad.bean

/**
 * value is a separate string from the constant name.
 */
enum class AdPosition(val value: String) {
    SPLASH_AD("SplashAd"),
    SWITCH_SPLASH_AD("SwitchSplashAd"),
    BOOK_DETAIL_AD("BookDetailAd"),
    BOOK_SEARCH_AD("BookSearchAd"),
    BOOKSHELF_AD("BookshelfAd"),
    READ_BOTTOM_AD("ReadBottomAd"),
    READ_INNER_AD("ReadInnerAd"),
    READ_PAGE_AD("ReadPageAd"),
    READ_TIME_AD("ReadTimeAd"),
    READ_TTS_AD("ReadTTSAd"),
    BOOK_DETAIL_DOWN_AD("BookDetailDownAd"),
    READ_DOWN_VIDEO_AD("ReadDownVideoAd"),
    EXPLORE_INSERT_AD("ExploreInsertAd"),
    EXPLORE_VIDEO_AD("ExploreVideoAd"),
    BOOK_COIN_AD("BookCoinAd"),
    HIDE_AD("HideAd"),
    CHANNEL_AD("ChannelAd")
}
