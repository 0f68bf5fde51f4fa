/*
 * Pages a novel's comments into one growing list and loads a short detail of the novel; publishing
 * a comment reloads the list from page one.
 */
package com.app.bimo.module_detail.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.model.bean.BookCommentBean
import com.app.bimo.library_common.model.bean.NovelBean
import kotlinx.coroutines.launch

class CommentViewModel(app: Application) : BaseViewModel(app) {
    val detailData = MutableLiveData<NovelBean>()

    /** The comments loaded so far, with the server's total. */
    val commentData = MutableLiveData<Resource<BookCommentBean>>()
    /**
     * The last page fetched; it moves only after a request succeeds, so a failed load-more asks
     * for the same page again.
     */
    private var page = 1

    fun getDetail(novelId: String) = request { detailData.value = detailApi.getDetailLite(novelId).data() }

    fun getComments(novelId: String, refresh: Boolean) {
        // With page 2 loaded, a load-more fetches page 3 and a refresh fetches page 1.
        val next = if (refresh) 1 else page + 1
        launch {
            try {
                val bean = detailApi.getComments(novelId, next).data()
                page = next
                // A refresh replaces the list; a load-more appends to what is shown, or to nothing
                // if nothing is shown yet.
                val list = if (refresh) bean.list else commentData.value?.data?.list.orEmpty() + bean.list
                // The total always comes from the latest response, and an empty merged list
                // becomes Resource.empty.
                commentData.value = if (list.isEmpty()) Resource.empty() else Resource.success(BookCommentBean(bean.total, list))
            } catch (e: Exception) {
                // Keeps the comments shown so far next to the error.
                commentData.value = Resource.error(commentData.value?.data, onError(e))
            }
        }
    }

    fun publish(novelId: String, content: String, onSuccess: () -> Unit) = request {
        detailApi.publishComment(novelId, content).data()
        onSuccess()
        getComments(novelId, true)
    }
}
