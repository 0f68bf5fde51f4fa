package com.app.bimo.library_common.helper.http

/**
 * A request's state with its data. view_default_page shows the page of the status while data is
 * null; message and noDataImg (a drawable id) fill its empty page.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val noDataImg: Int? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(data: T?, msg: String? = null): Resource<T> = Resource(Status.ERROR, data, msg)

        /** Keeps the current data, so a refresh does not clear the screen. */
        fun <T> load(data: T?): Resource<T> = Resource(Status.LOADING, data)

        fun <T> empty(): Resource<T> = Resource(Status.EMPTY, null)
    }
}
