/*
 * Fetches image-upload data through an ApiService built by RetrofitHelper, sending an empty query
 * map and returning the payload that data() takes from ApiResult.
 */
package com.app.bimo.module_mine.repository

import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.module_mine.model.api.ApiService
import com.app.bimo.module_mine.model.bean.UploadImageBean

object FeedbackRepository {

    suspend fun upLoadImage(): UploadImageBean? {
        val map = emptyMap<String, String>()
        return RetrofitHelper.create(ApiService::class.java).upLoadImage(map).data()
    }
}
