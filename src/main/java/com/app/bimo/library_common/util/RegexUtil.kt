package com.app.bimo.library_common.util

import com.blankj.utilcode.util.AppUtils

object RegexUtil {
    /** True when [version] is newer than the installed one, comparing their numbers in turn. */
    fun checkAppVersion(version: String): Boolean {
        val server = numbers(version)
        val local = numbers(AppUtils.getAppVersionName())
        for (i in 0 until maxOf(server.size, local.size)) {
            val diff = server.getOrElse(i) { 0 } - local.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }

    private fun numbers(version: String) = Regex("\\d+").findAll(version).map { it.value.toInt() }.toList()
}
