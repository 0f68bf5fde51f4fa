package com.app.bimo.library_common.util

/**
 * Package names of the apps that sharing goes through.
 */
object AppUtil {
    enum class PackageName(val value: String) {
        WECHAT("com.tencent.mm")
    }

    /** QQ, QQ Lite and QQ HD. */
    enum class QQPackageName(val value: String) {
        QQ("com.tencent.mobileqq"),
        QQ_SPEED("com.tencent.qqlite"),
        QQ_PAD("com.tencent.minihd.qq")
    }
}
