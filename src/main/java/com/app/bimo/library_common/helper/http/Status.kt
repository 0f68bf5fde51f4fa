package com.app.bimo.library_common.helper.http

/**
 * The state of a request as the default page shows it.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY
}
