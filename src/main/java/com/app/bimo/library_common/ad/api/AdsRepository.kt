/*
 * Reports ad events and loads the ad platforms' slots through AdService, calling
 * RetrofitHelper.create on every access to api.
 */
package com.app.bimo.library_common.ad.api

import com.app.bimo.library_common.ad.bean.AdPlatform
import com.app.bimo.library_common.helper.http.RetrofitHelper

object AdsRepository {
    private val api get() = RetrofitHelper.create(AdService::class.java)

    suspend fun report(map: Map<String, String>) = api.report(map)

    suspend fun loadAdSlot(): List<AdPlatform> = api.loadAdSlot().data()
}
