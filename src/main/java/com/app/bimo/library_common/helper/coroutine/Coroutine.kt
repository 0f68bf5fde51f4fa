/*
 * Runs a suspending block on one context and hands its result to a callback on another, with a
 * completion hook. Build it with async, chain onSuccess and invokeOnCompletion, and then call
 * start. Both callbacks are read only when the launched job reaches them, so setting them before
 * start makes sure they are seen. The outer coroutine runs in executeContext, and only block
 * switches to context.
 */
package com.app.bimo.library_common.helper.coroutine

import com.orhanobut.logger.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A block started by [start]: it runs in [context], its callbacks in [executeContext]. Errors are
 * logged, not thrown.
 */
class Coroutine<T>(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val executeContext: CoroutineContext,
    private val block: suspend CoroutineScope.() -> T
) {
    companion object {
        /**
         * One MainScope is shared by every call that uses the default, and nothing here cancels
         * it, so its jobs last until they end or are cancelled through Job.
         */
        private val DEFAULT = MainScope()

        fun <T> async(
            scope: CoroutineScope = DEFAULT,
            context: CoroutineContext = Dispatchers.IO,
            executeContext: CoroutineContext = Dispatchers.Main,
            block: suspend CoroutineScope.() -> T
        ) = Coroutine(scope, context, executeContext, block)
    }

    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var completion: (() -> Unit)? = null

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit) = apply { success = block }

    fun invokeOnCompletion(handler: () -> Unit) = apply { completion = handler }

    /**
     * completion runs in every outcome: success, a logged error or cancellation.
     */
    fun start() = Job(scope.launch(executeContext) {
        try {
            val value = withContext(context, block)
            success?.invoke(this, value)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still cancels the job instead of being logged as an
            // error.
            throw e
        } catch (e: Throwable) {
            Logger.e(e, "Coroutine")
        }
    }.apply { invokeOnCompletion { completion?.invoke() } })

    inner class Job(private val job: kotlinx.coroutines.Job) {
        fun cancel() = job.cancel()
    }
}
