/*
 * Retrofit calls for the shelf: a GET that lists its novels, and a DELETE that removes several
 * novels in one request.
 */
package com.app.bimo.bookshelf.api

import com.app.bimo.library_common.model.bean.ApiResult
import com.app.bimo.library_common.model.bean.NovelBean
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface BookShelfService {
    @GET("bookshelf")
    suspend fun getBookshelf(): ApiResult<List<NovelBean>>

    /** [novelIds]: comma-separated; answers the shelf's size. */
    @DELETE("bookshelf")
    suspend fun deleteBookshelf(@Query("novelids") novelIds: String): ApiResult<Int>
}
