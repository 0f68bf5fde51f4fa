package com.app.bimo.library_common.util

import java.util.Calendar

object TimeUtils {
    /** The last second of this month ("yyyy-MM-dd HH:mm:ss"), when the month's recommend tickets expire. */
    val latestDay: String
        get() = Calendar.getInstance().run {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            String.format("%tF 23:59:59", this)
        }
}
