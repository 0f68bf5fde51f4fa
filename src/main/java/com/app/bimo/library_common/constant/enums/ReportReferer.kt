package com.app.bimo.library_common.constant.enums

/** Where a jump or report comes from. */
enum class ReportReferer(val referer: Int) {
    PUSH(1),
    BANNER(2)
}
