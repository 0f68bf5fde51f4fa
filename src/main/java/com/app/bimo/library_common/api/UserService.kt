/*
 * Retrofit suspend endpoints for account login, logout, registration, token refresh, user info,
 * web signatures and the daily report. quickLogin, register and refreshToken all return LoginBean.
 * getSign and getH5Sign call the same sign/web path and differ only in the method name.
 */
package com.app.bimo.library_common.api

import com.app.bimo.library_common.annotation.ResponseNoCache
import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.library_common.model.bean.ExitLoginBean
import com.app.bimo.library_common.model.bean.LoginBean
import com.app.bimo.library_common.model.bean.SignBean
import com.app.bimo.library_common.model.bean.User
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * api
 */
interface UserService {

    /**
     * Form-encoded, so every map entry becomes a POST field. Which keys the server expects is not
     * fixed here.
     */
    @FormUrlEncoded
    @POST("account/mobile/auth")
    suspend fun quickLogin(@FieldMap map: Map<String, String>):ApiResult<LoginBean>

    /**
     * Sent with no body or parameters. The reply parses into ExitLoginBean rather than LoginBean.
     */
    @POST("account/logout")
    suspend fun logout():ApiResult<ExitLoginBean>
    /**
     * 注册
     * @param map Map<String, String>
     */
    @FormUrlEncoded
    @POST("account/login/app")
    suspend fun register(@FieldMap map: Map<String, String>): ApiResult<LoginBean>
    /**
     * 获取用户信息
     */
    @GET("account/info")
    suspend fun getUserInfo(): ApiResult<User>
    /**
     * 刷新token
     */
    @POST("account/refreshToken")
    suspend fun refreshToken(): ApiResult<LoginBean>
    /**
     * 获取签名
     */
    @ResponseNoCache
    @GET("sign/web")
    suspend fun getSign(): ApiResult<SignBean>
    /**
     * 获取签名h5+
     */
    @ResponseNoCache
    @GET("sign/web")
    suspend fun getH5Sign(): ApiResult<SignBean>
    /**
     * 每日上报
     */
    @GET("app/report/user/daily")
    suspend fun daily(@QueryMap map: Map<String, String>): ApiResult<String>
}
