package com.app.bimo.module_mine.model.api

import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.library_common.model.bean.BookBean
import com.app.bimo.library_common.model.bean.LoginBean
import com.app.bimo.library_common.model.bean.MyCommentBean
import com.app.bimo.module_mine.model.bean.ChargeBean
import com.app.bimo.module_mine.model.bean.ConsumeBean
import com.app.bimo.module_mine.model.bean.UploadImageBean
import com.app.bimo.module_mine.model.bean.UserLikeBean
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Mine Api:个人中心数据接口
 */
interface ApiService {

    /**
     * 验证码登录/注册
     */
    @POST("app/account/login")
    @FormUrlEncoded
    suspend fun accountLogin(@FieldMap map: Map<String, String>): ApiResult<LoginBean>

    /**
     * 绑定手机
     */
    @POST("account/app/bind/mobile")
    @FormUrlEncoded
    suspend fun bindMobile(@FieldMap map: Map<String, String>): ApiResult<String>

    /**
     * 获取验证码
     */
    @GET("code")
    suspend fun getVerifyCode(@QueryMap map: Map<String, String>): ApiResult<String>

    /**
     * 获取充值记录
     */
    @GET("account/recharge/log")
    suspend fun getRechargeRecord(@QueryMap map: Map<String, String>): ApiResult<List<ChargeBean>>

    /**
     * 获取消费记录
     */
    @GET("account/novel/buy")
    suspend fun getConsumeRecord(@QueryMap map: Map<String, String>): ApiResult<List<ConsumeBean>>

    /**
     * 获取足迹列表
     */
    @GET("account/novel/read")
    suspend fun getFootprint(@QueryMap map: Map<String, String>): ApiResult<List<BookBean>>

    /**
     * 删除足迹
     */
    @DELETE("account/novel/read")
    suspend fun deleteFootprint(@Query("novelid") novelid: String): ApiResult<String>

    /**
     * 获取用户评论
     */
    @GET("mine/comments")
    suspend fun getMyComment(@QueryMap map: Map<String, String>): ApiResult<MyCommentBean>

    /**
     * 获取用户喜好分类
     */
    @GET("novel/category")
    suspend fun getUserLike(@Query("channel") channel: Int): ApiResult<List<UserLikeBean>>

    /**
     * 设置用户喜好
     */
    @POST("account/like")
    @FormUrlEncoded
    suspend fun setUserLike(@FieldMap map: Map<String, String>): ApiResult<String>

    /**
     * 上传图片
     */
    @GET("client/upload")
    suspend fun upLoadImage(@QueryMap map: Map<String, String>): ApiResult<UploadImageBean>

}
