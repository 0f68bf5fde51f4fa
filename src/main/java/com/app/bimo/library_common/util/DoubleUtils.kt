package com.app.bimo.library_common.util

import android.os.SystemClock

import com.blankj.utilcode.util.ToastUtils

/**
 * Tells a tap that follows the last one at the same [TapPosition] within its window.
 */
object DoubleUtils {
    private val lastTaps = HashMap<TapPosition, Long>()

    /**
     * True for a fast repeat. A blocked tap restarts the window unless [isRecord] is false; its
     * tip shows unless [isShowTip] or [showToast] is false.
     */
    fun isFastDoubleClick(
        position: TapPosition,
        isRecord: Boolean = true,
        isShowTip: Boolean = true,
        showToast: Boolean = true
    ): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastTaps[position]?.let { now - it < position.window } ?: false
        if (!fast || isRecord) lastTaps[position] = now
        if (fast && isShowTip && showToast && position.tip != 0) ToastUtils.showShort(position.tip)
        return fast
    }
}
