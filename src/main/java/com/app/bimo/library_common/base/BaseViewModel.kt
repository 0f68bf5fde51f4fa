/*
 * A base ViewModel that is itself a coroutine scope running on the main dispatcher. Work started
 * through execute defaults to this scope with the IO dispatcher, and all of it is cancelled when
 * the ViewModel is cleared. onError turns a failure into a message for the user and can show it as
 * a toast.
 */
package com.app.bimo.library_common.base

import android.app.Application
import android.net.ParseException

import androidx.lifecycle.AndroidViewModel

import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.helper.http.ApiException
import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel

import org.json.JSONException

import retrofit2.HttpException

open class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope  {
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing child does not cancel
     * its siblings.
     */
    private val mainScope = MainScope()

    /**
     * With the default arguments the block becomes a child of this ViewModel's scope, so onCleared
     * cancels it.
     */
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T,
        ): Coroutine<T> = Coroutine.async(scope, context) { block() }

    override fun onCleared() {
        super.onCleared()
        // cancel() cancels mainScope's job, which is this scope's context, and so ends every
        // coroutine started in it.
        cancel()
    }

    /**
     * 统一处理加载异常.
     */
    fun onError(e: Throwable, showErrorToast: Boolean = true): String {
        var errorText = "数据解析错误"
        // 判断是否需要显示错误Toast
        if (showErrorToast) {
            // Branch order decides the message. For example, SocketTimeoutException is not a
            // ConnectException, so it falls through to the timeout branch and shows 请求超时.
            when(e) {
                is ApiException -> {
                    BaseApplication.instance.toastOnUi(e.message)
                    errorText = e.message
                }
                is ConnectException, is UnknownHostException, is HttpException, is SSLHandshakeException -> {
                    // UnknownHostException always maps to 网络异常. The other network types use their
                    // localized message, or the fallback text when that message is null.
                    if (e is UnknownHostException || e is SocketTimeoutException) {
                        errorText = "网络异常"
                    } else {
                        errorText = e.localizedMessage
                            ?: "网络不佳，请刷新页面或者检查网络"
                    }
                    BaseApplication.instance.toastOnUi(errorText)
                }
                is SocketTimeoutException, is TimeoutCancellationException, is TimeoutException -> {
                    errorText = "请求超时"
                    BaseApplication.instance.toastOnUi(errorText)
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    errorText = "数据解析错误"
                    BaseApplication.instance.toastOnUi(errorText)
                }
                else -> {
                    // Unmatched errors are logged and their message is returned without a toast.
                    // Appending "" turns a null message into the text "null" for Logger.
                    Logger.e(e, e.message + "")
                    errorText = e.message ?: "加载错误"
                }
            }
        } else {
            // With toasts off, the exception is not inspected and this fixed text is returned.
            errorText = "加载出错"
        }

        return errorText
    }

    /**
     * Delegating to mainScope makes the main thread the default for launches unless a dispatcher
     * is passed.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

}
