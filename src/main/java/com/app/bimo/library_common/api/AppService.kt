package com.app.bimo.library_common.api

import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.library_common.model.bean.AppConfig
import com.app.bimo.library_common.model.bean.ContinueReadBean
import com.app.bimo.library_common.model.bean.VersionBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * App config, version, jump and device reports, and the record a jump continues reading from.
 */
interface AppService {

    @GET("app/config")
    suspend fun getAppConfig(): ApiResult<AppConfig>

    @GET("app/version")
    suspend fun getVersion(): ApiResult<VersionBean>

    @FormUrlEncoded
    @POST("report/jump/click")
    suspend fun reportJumpClick(@Field("id") id: String?, @Field("type") type: Int): ApiResult<Any>

    @FormUrlEncoded
    @POST("report/device")
    suspend fun sendDeviceInfo(@FieldMap map: Map<String, String>): ApiResult<Any>

    /** The last chapter read; no data when nothing was read. */
    @GET("user/continue")
    suspend fun getContinueRead(): ApiResult<ContinueReadBean>
}
