package com.app.bimo.library_common.api

import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.library_common.model.bean.BannerBean
import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.library_common.model.bean.NovelRecommendBean
import com.app.bimo.library_common.model.bean.RecommendBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopService {
    /** Novels recommended beside one novel. */
    @GET("novel/{novelid}/recommend")
    suspend fun getNovelRecommend(@Path("novelid") novelid: String): ApiResult<NovelRecommendBean>

    /** A null channel is left out. */
    @GET("shop/banner")
    suspend fun getBanner(@Query("tabType") tabType: Int, @Query("channel") channel: Int?): ApiResult<List<BannerBean>>

    @GET("shop/recommend")
    suspend fun getRecommend(@Query("tabType") tabType: Int, @Query("channel") channel: Int): ApiResult<List<RecommendBean>>

    /** One page (from 1) of a rank type's novels in a channel. */
    @GET("rank")
    suspend fun getRankList(@Query("type") type: String, @Query("channel") channel: Int, @Query("page") page: Int): ApiResult<List<NovelBean>>
}
