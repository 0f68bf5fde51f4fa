package com.app.bimo.library_reader.page

import com.app.bimo.library_reader.entities.TextPage

/** The pages around the reading position, and moves between them. */
interface PageFactory {
    fun getCurPage(): TextPage
    fun getNextPage(): TextPage
    fun getNextPlusPage(): TextPage
    fun getPrevPage(): TextPage
    fun hasNext(isScrollUp: Boolean = false): Boolean
    fun hasNextPlus(): Boolean
    fun hasPrev(): Boolean
    fun moveToNext(upContent: Boolean): Boolean
    fun moveToPrev(upContent: Boolean): Boolean
}
