package com.app.bimo.library_common.loadmore

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig

object LoadMoreHelper {
    /** Every list's load-more footer is BRVAH's simple one. */
    fun init() {
        LoadMoreModuleConfig.defLoadMoreView = SimpleLoadMoreView()
    }
}
