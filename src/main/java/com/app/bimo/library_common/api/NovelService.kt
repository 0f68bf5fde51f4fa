/*
 * Retrofit suspend endpoints for the bookshelf, paged chapter lists, chapter content and reading
 * reports. Most calls return the ApiResult envelope. downContent instead returns ContentBean
 * directly, and reportRead's result is nullable. buyChapters and buyPreloadChapters call the same
 * chapter path with the same query map but parse the reply into different bean types; both are
 * marked ResponseNoCache. getChapters and buyChapters add every map entry as a query parameter,
 * and reportChapterRead sends its map as form fields.
 */
package com.app.bimo.library_common.api

import com.app.bimo.library_common.annotation.ResponseNoCache
import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_common.model.bean.ContentBean
import com.app.bimo.library_common.model.bean.ContinuReadBean
import com.app.bimo.library_common.model.bean.NovelChapterBean
import com.app.bimo.library_common.model.bean.PreloadChapterBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * api
 */
interface NovelService {

    /**
     * 加入书架
     * @param novelId 小说id
     */
    @FormUrlEncoded
    @POST("bookshelf")
    suspend fun addToBookshelf(@Field("novelid") novelId: String): ApiResult<Any>
    /**
     * 章节列表 分页
     * @param novelid String 小说id
     * @param map 查询参数
     */
    @GET("novel/{novelid}/chapters/list")
    suspend fun getChapters(
        @Path(value = "novelid") novelid: String,
        @QueryMap map: Map<String, String>
    ): ApiResult<NovelChapterBean>
    /**
     * 加载单个章节内容
     *
     * @param chapterid String 章节id
     */
    @ResponseNoCache
    @GET("novel/chapter/{chapterid}")
    suspend fun buyChapters(
        @Path(value = "chapterid") chapterid: String,
        @QueryMap map: Map<String, String>
    ): ApiResult<ChapterBean>
    /**
     * 加载单个章节内容
     *
     * @param chapterid String 章节id
     */
    @ResponseNoCache
    @GET("novel/chapter/{chapterid}")
    suspend fun buyPreloadChapters(
        @Path(value = "chapterid") chapterid: String,
        @QueryMap map: Map<String, String>
    ): ApiResult<PreloadChapterBean>

    @ResponseNoCache
    @GET
    @Streaming
    suspend fun downContent(@Url fileUrl: String?): ContentBean
    /**
     * 上报阅读
     */
    @POST("report/read")
    suspend fun reportRead(@Body requestBody: RequestBody): ApiResult<Any>?
    /**
     * 章节阅读上报
     * @param map 上报参数
     */
    @FormUrlEncoded
    @POST("report/chapter/read")
    suspend fun reportChapterRead(@FieldMap map: Map<String, String>): ApiResult<String>
    /**
     * 当日连续更新
     */
    @GET("user/readlog")
    suspend fun continuReadLog(): ApiResult<ContinuReadBean>
}
