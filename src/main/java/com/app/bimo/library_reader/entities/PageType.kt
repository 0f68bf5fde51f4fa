package com.app.bimo.library_reader.entities

/** What a page shows: laid-out text, or a view the reader supplies (PageView.Callback). */
enum class PageType {
    TEXT, COVER, INNER_AD, PAGE_AD, LOGIN, BUY, BOTTOM_RECOMMEND, TIP, END
}
