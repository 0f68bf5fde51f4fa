package com.app.bimo.library_common.annotation

/** A Retrofit call whose response must not come from a cache. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseNoCache
