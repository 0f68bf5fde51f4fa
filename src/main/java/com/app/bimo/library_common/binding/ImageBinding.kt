package com.app.bimo.library_common.binding

import android.widget.ImageView

/**
 * Image adapters that the binding classes call statically.
 */
object ImageBinding {
    /** 0 (a null id unboxed) leaves the image as it is. */
    @JvmStatic
    fun loadLocalImage(iv: ImageView, resId: Int) {
        if (resId != 0) iv.setImageResource(resId)
    }
}
