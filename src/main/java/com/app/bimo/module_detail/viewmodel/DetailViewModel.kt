package com.app.bimo.module_detail.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.api.DetailService
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.CommentBean
import com.app.bimo.library_common.model.bean.DetailMultiBean
import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.library_common.repository.NovelRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal val detailApi get() = RetrofitHelper.create(DetailService::class.java)

/** Runs [block] on the main scope; a failure is shown as a toast. */
internal fun BaseViewModel.request(block: suspend () -> Unit) = launch {
    try {
        block()
    } catch (e: Exception) {
        onError(e)
    }
}

/** Likes [comment] (or takes the like back) and copies the new state into it. */
internal fun BaseViewModel.like(comment: CommentBean, onSuccess: () -> Unit) = request {
    val bean = detailApi.likeComment(comment.commentId).data()
    comment.likeNum = bean.likeNum
    comment.isLike = bean.isLike
    onSuccess()
}

class DetailViewModel(app: Application) : BaseViewModel(app) {
    val novelData = MutableLiveData<NovelBean>()
    val detailListData = MutableLiveData<Resource<List<DetailMultiBean>>>()

    suspend fun detailWork(novelId: String, isSearch: Int) = detailApi.getDetail(novelId, isSearch, 0).data()

    suspend fun commentWork(novelId: String) = detailApi.getComments(novelId).data()

    suspend fun recommendWork(novelId: String) = NovelRepository.getNovelRecommend(novelId)?.list

    fun getData(novelId: String) {
        detailListData.value = Resource.load(detailListData.value?.data)
        launch {
            try {
                // A failed comment or recommendation request must not cancel the others.
                supervisorScope { getDataBody(this, novelId, 0) }
            } catch (e: Exception) {
                detailListData.value = Resource.error(detailListData.value?.data, onError(e))
            }
        }
    }

    fun addBookshelf(novelId: String, onSuccess: () -> Unit) = request {
        NovelRepository.addBookshelf(novelId)
        onSuccess()
    }

    /** Votes one of the user's tickets, then reloads the user (tickets left) and the detail. */
    fun vote(novelId: String, onSuccess: () -> Unit) = request {
        detailApi.voteTicket(novelId).data()
        onSuccess()
        UserHelper.refreshUserInfo()
        getData(novelId)
    }
}
