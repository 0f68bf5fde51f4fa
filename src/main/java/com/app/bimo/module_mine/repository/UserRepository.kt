/*
 * Wraps the account endpoints of ApiService and returns each payload through data(); login and
 * mobile binding also update UserHelper after their request returns.
 */
package com.app.bimo.module_mine.repository

import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.LoginBean
import com.app.bimo.module_mine.model.api.ApiService

object UserRepository{

    suspend fun accountLogin(map: Map<String, String>): LoginBean? {
        val loginBean = RetrofitHelper.create(ApiService::class.java).accountLogin(map).data()
        // The bean, which may be null, goes to UserHelper before the caller receives it.
        UserHelper.syncLoginBean(loginBean)
        return loginBean
    }

    suspend fun bindMobile(map: Map<String, String>): String? {
        val result = RetrofitHelper.create(ApiService::class.java).bindMobile(map).data()
        // The refresh is requested only after the bind call returns, and the bind result is passed
        // back unchanged.
        UserHelper.refreshUserInfo()
        return result
    }

    suspend fun getVerifyCode(map: Map<String, String>): String? {
        return RetrofitHelper.create(ApiService::class.java).getVerifyCode(map).data()
    }
}
