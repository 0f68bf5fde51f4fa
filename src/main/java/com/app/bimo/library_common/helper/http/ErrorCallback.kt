package com.app.bimo.library_common.helper.http

/**
 * Called by the error page's retry button.
 */
interface ErrorCallback {
    fun retry()
}
