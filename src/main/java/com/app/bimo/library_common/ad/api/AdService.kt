/*
 * Retrofit suspend endpoints for ad reporting and ad-slot loading, each wrapped in ApiResult; both
 * report calls send the caller's map as form fields.
 */
package com.app.bimo.library_common.ad.api

import com.app.bimo.library_common.ad.bean.AdPlatform
import com.app.bimo.library_common.model.bean.ApiResult
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AdService {

    @FormUrlEncoded
    @POST("report/ad/action")
    suspend fun report(
        @FieldMap map: Map<String, String>
    ): ApiResult<Any>

    @FormUrlEncoded
    @POST("report/ad/actionRecord")
    @JvmSuppressWildcards
    suspend fun reportEvent(
        @FieldMap map: Map<String, Any?>
    ): ApiResult<Any>

    @GET("adslot/ad")
    suspend fun loadAdSlot(): ApiResult<MutableList<AdPlatform>>
}
