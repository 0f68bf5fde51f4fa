package com.app.bimo.library_common.view.dialog

/**
 * Chooses which share branch ShareDialog takes; both branches build the same novel-detail link.
 */
enum class ShareContent {
    DETAIL,
    READER
}
