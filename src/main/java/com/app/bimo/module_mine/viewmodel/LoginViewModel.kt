/*
 * Drives the login screen. Both the code request and the login go through call. A failure goes to
 * onError, while a success shows the server's text or posts the login result that the screen waits
 * for.
 */
package com.app.bimo.module_mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.model.bean.LoginBean
import com.app.bimo.module_mine.repository.UserRepository

class LoginViewModel(app: Application) : BaseViewModel(app) {
    /** Set once logged in (UserRepository has stored the login). */
    val login = MutableLiveData<LoginBean?>()

    /**
     * The text the repository returns for the code request is shown as a toast with the
     * application context.
     */
    fun getVerifyCode(mobile: String) =
        call({ UserRepository.getVerifyCode(mapOf("mobile" to mobile)) }) { getApplication<Application>().toastOnUi(it) }

    /**
     * Whatever accountLogin returns, null included, is posted to login, and the login screen
     * leaves on that post.
     */
    fun login(mobile: String, code: String) =
        call({ UserRepository.accountLogin(mapOf("mobile" to mobile, "code" to code)) }) { login.value = it }
}
