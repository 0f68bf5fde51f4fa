package com.app.bimo.library_common.net

/** A request's answer for callback-style callers; [tag] is the caller's own. */
abstract class ResultCallback<T>(val tag: Any?) {
    abstract fun onSuccess(bean: T)

    abstract fun onFailure(t: Throwable)
}
