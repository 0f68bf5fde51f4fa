/*
 * Loads a book's detail, comments and recommendations concurrently in the given scope, then builds
 * the detail page's typed rows in a fixed order. Detail is awaited first and published to
 * novelData. The rows go in this order: detail, an ad row if allowed, comments, recommendations,
 * and a final type-100 row. Comment and recommendation failures that await rethrows are only
 * logged, and their rows are left out.
 */
package com.app.bimo.module_detail.viewmodel

import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.model.bean.BookCommentBean
import com.app.bimo.library_common.model.bean.DetailMultiBean
import com.app.bimo.library_common.model.bean.NovelBean
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun DetailViewModel.getDataBody(
    scope: CoroutineScope,
    novelId: String,
    isSearch: Int
) {
    val detailDeferred: Deferred<NovelBean> = scope.async {
        detailWork(novelId, isSearch)
    }
    val commentDeferred: Deferred<BookCommentBean> = scope.async {
        commentWork(novelId)
    }
    // 同样地，对推荐信息使用 async
    //推荐
    val recommendDeferred: Deferred<List<NovelBean>?> = scope.async {
        recommendWork(novelId)
    }

    //详情
    val novelBean = detailDeferred.await()

    //更新详情数据
    novelData.postValue(novelBean)

    val returnData = mutableListOf<DetailMultiBean>()
    //更新书籍详情数据
    returnData.add(DetailMultiBean(0, novelBean))

    //广告
    if (AdManager.checkShowAd(AdPosition.BOOK_DETAIL_AD)) {
        returnData.add(DetailMultiBean(3, 0))
    }

    //添加 作品评论
    try {
        val commentBean = commentDeferred.await()
        // Comments are always awaited, but their row is added only when the novel's status is 1.
        if (novelBean.status == 1) {
            returnData.add(DetailMultiBean(4, commentBean))
        }
    } catch (e: Exception) {
        LogUtils.e("评论接口：${e.message}")
    }

    //更新书籍推荐数据
    try {
        val recommendList = recommendDeferred.await()
        if (!recommendList.isNullOrEmpty()) {
            returnData.add(DetailMultiBean(6, recommendList))
        }
    } catch (e: Exception) {
        LogUtils.e(e.message)
    }
    // Appended every time, after all optional rows.
    returnData.add(DetailMultiBean(100, 0))
    detailListData.postValue(Resource.success(returnData))
}
