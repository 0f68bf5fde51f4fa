/*
 * Reads the device's Android ID once and keeps it.
 */
package com.app.bimo.library_common.constant

import com.blankj.utilcode.util.DeviceUtils

object Constant {
    val androidId: String by lazy { DeviceUtils.getAndroidID() }
}
