package com.app.bimo.library_common.helper.http

/** A server answer with a failure code. */
class ApiException(override val message: String, val code: Int) : Exception(message)
