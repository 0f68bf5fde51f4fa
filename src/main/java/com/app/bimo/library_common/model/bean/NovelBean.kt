/*
 * Describes novels as the server sends them, with their categories and latest chapter, plus
 * recommended-novel lists and reading-history entries. Every parameter has a default, so each
 * class can be built with no arguments.
 */
package com.app.bimo.library_common.model.bean

class NovelBean(
    val novelid: String = "",
    val novelName: String = "",
    val authorName: String = "",
    val summary: String = "",
    val cover: String = "",
    val averageScore: String? = null,
    val categoryNames: List<CategoryNameBean>? = null,
    val hotInfo: String = "",
    val readInfo: String = "",
    val chapterSort: String = "",
    val voteNum: Int = 0,
    val scoreNum: Int? = null,
    val starRate: Float? = null,
    val isVipUser: Int = 0,
    val status: Int = 0,
    val lastChapter: LastChapter? = null
) {
    /**
     * Joins the category names with separator. For example, categories A and B with " / " give "A
     * / B". A null list gives an empty string, and so does an empty list.
     */
    fun getSortText(separator: String) = categoryNames?.joinToString(separator) { it.categoryName } ?: ""
}

class CategoryNameBean(val categoryName: String = "")

class LastChapter(val decTime: String = "", val chapterid: String = "")

class NovelRecommendBean(val list: List<NovelBean> = emptyList())

/** A novel in the reading history, with the chapter last read. */
class BookBean(val novelid: String = "", val novelName: String = "", val authorName: String = "", val chapterTitle: String = "")
