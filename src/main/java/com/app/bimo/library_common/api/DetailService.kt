package com.app.bimo.library_common.api

import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.library_common.model.bean.BookCommentBean
import com.app.bimo.library_common.model.bean.CommentBean
import com.app.bimo.library_common.model.bean.NovelBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * api
 */
interface DetailService {

    /**
     * 小说详情
     * @param novelid 小说id
     */
    @GET("novel/{novelid}")
    suspend fun getDetail(
        @Path(value = "novelid") novelid: String = "ZE8mAa",
        @Query("isSearch") isSearch: Int,
        @Query("isRead") isRead: Int
    ): ApiResult<NovelBean>

    /**
     * 小说详情简化版
     * @param novelid 小说id
     */
    @GET("novel/{novelid}/lite")
    suspend fun getDetailLite(
        @Path(value = "novelid") novelid: String
    ): ApiResult<NovelBean>

    /**
     * 增加浏览量
     *
     * @param novelid 小说id
     */
    @PUT("novel/{novelid}/hit")
    suspend fun browseReport(@Path("novelid") novelid: String): ApiResult<Any>

    /**
     * 小说评分
     * @param novelid 小说id
     * @param score 小说评分
     */
    @FormUrlEncoded
    @POST("novel/score")
    suspend fun score2Novel(@Field("novelid") novelid: String, @Field("score") score: Int): ApiResult<Any>

    /**
     * 投票
     * @param novelId 小说id
     */
    @FormUrlEncoded
    @POST("novel/vote")
    suspend fun voteTicket(@Field("novelid") novelId: String): ApiResult<Any>

    /**
     * 发布评论
     * @param novelId 小说id
     * @param content 评论内容
     */
    @FormUrlEncoded
    @POST("comment/{novelid}")
    suspend fun publishComment(@Path("novelid") novelId: String, @Field("content") content: String): ApiResult<Any>

    /** A page of a novel's comments, newest first. */
    @GET("comment/{novelid}")
    suspend fun getComments(
        @Path("novelid") novelId: String, @Query("page") page: Int = 1, @Query("size") size: Int = 20
    ): ApiResult<BookCommentBean>

    /** Likes a comment, or takes the like back; answers the comment's new state. */
    @FormUrlEncoded
    @POST("comment/like")
    suspend fun likeComment(@Field("commentId") commentId: String): ApiResult<CommentBean>


}
