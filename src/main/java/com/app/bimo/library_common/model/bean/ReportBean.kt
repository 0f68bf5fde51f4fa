package com.app.bimo.library_common.model.bean

/**
 * A jump target (route path or deep link) with what its report needs.
 */
data class ReportBean(
    val path: String? = null,
    val referer: Int = -1,
    val subReferer: String? = null,
    val bookId: String? = null,
    val chapterId: String? = null,
    val chapterName: String? = null,
    val auth: String? = null,
    val authType: String? = null,
    val position: String? = null
)

class ContinueReadBean(
    val isOutOfChapter: Int = 0,
    val bookId: String? = null,
    val chapterId: String? = null,
    val chapterName: String? = null,
    val auth: String? = null,
    val authType: Int? = null,
    val position: Int? = null
)

/** A push message's body extra. */
class OfflinePushBean(val body: Body = Body()) {
    class Body(val custom: Custom = Custom())
    class Custom(val taskid: String? = null, val path: String? = null)
}
