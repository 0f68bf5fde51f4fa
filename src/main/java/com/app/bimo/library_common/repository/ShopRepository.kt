/*
 * Each call except getContinuRead goes to the shop API and returns what data() unwraps from the
 * answer. Continue-reading is delegated to NovelRepository.
 */
package com.app.bimo.library_common.repository

import com.app.bimo.library_common.helper.http.RetrofitHelper

object ShopRepository {
    suspend fun getContinuRead() = NovelRepository.getContinuReadLog()

    suspend fun getBanner(tabType: Int, channel: Int?) = RetrofitHelper.getShopApi().getBanner(tabType, channel).data()

    suspend fun getRecommend(tabType: Int, channel: Int) = RetrofitHelper.getShopApi().getRecommend(tabType, channel).data()

    suspend fun getRankList(type: String, channel: Int, page: Int) = RetrofitHelper.getShopApi().getRankList(type, channel, page).data()
}
