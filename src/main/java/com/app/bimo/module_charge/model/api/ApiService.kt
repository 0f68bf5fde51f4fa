/*
 * Retrofit suspend calls for charging: list charge items, create an order, and fetch one order by
 * id, each wrapped in ApiResult.
 */
package com.app.bimo.module_charge.model.api

import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.module_charge.model.bean.OrderBean
import com.app.bimo.module_charge.model.bean.PayComboBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Charge Api:充值接口
 */
interface ApiService {

    /**
     * Retrofit leaves a null relaid out of the query.
     */
    @GET("charge/items")
    suspend fun getChargeItems(@Query("referer") referer: Int, @Query("relaid") relaid: String?): ApiResult<List<PayComboBean>>

    /**
     * payKey and itemId are sent as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("charge/order")
    suspend fun createOrder(@Field("payKey") payKey: String, @Field("itemId") itemId: String): ApiResult<OrderBean>

    @GET("charge/order/{orderid}")
    suspend fun getOrder(@Path("orderid") orderid: String): ApiResult<OrderBean>
}
