package com.app.bimo.library_common.model.bean

import com.app.bimo.library_common.helper.http.ApiException

/**
 * The server's envelope: code 0 is success.
 */
class ApiResult<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    /** The payload, or ApiException with the server's message. Actions may succeed with no data. */
    @Suppress("UNCHECKED_CAST")
    fun data(): T = if (code == 0) data as T else throw ApiException(msg ?: "", code)
}

class BaseResponse<T>(val data: T)
