/*
 * Gathers the mine module's request helper and list view models. call runs a suspending request
 * and passes its answer or failure back. MineListViewModel keeps the rows in one LiveData that
 * list screens observe. Each subclass supplies its own request, and some also change the list
 * afterwards: footprint deletion removes the row once the server agrees, and the preference save
 * sends the ids of liked rows.
 */
package com.app.bimo.module_mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.BookBean
import com.app.bimo.library_common.model.bean.MyCommentBean
import com.app.bimo.module_mine.model.api.ApiService
import com.app.bimo.module_mine.model.bean.UserLikeBean

/**
 * This is a getter, so every access calls RetrofitHelper.create again rather than reusing one
 * instance.
 */
val mineApi: ApiService get() = RetrofitHelper.create(ApiService::class.java)

/** Runs [block] on IO; its answer goes to [then] on the main thread, a failure to onError (a toast). */
fun <R> BaseViewModel.call(block: suspend () -> R, then: (R) -> Unit) =
    execute { runCatching { block() } }.onSuccess { r -> r.fold(then) { onError(it) } }.start()

/** A list screen's rows, loaded by one request. */
open class MineListViewModel<T>(app: Application) : BaseViewModel(app) {
    // Always set to a non-null list by load; a null answer becomes an empty list.
    val list = MutableLiveData<List<T>>()

    // Both success and failure are handled inside call, so load itself never throws to the caller.
    fun load(block: suspend () -> List<T>?) = call(block) { list.value = it.orEmpty() }
}

class FootprintViewModel(app: Application) : MineListViewModel<BookBean>(app) {
    fun load() = load { mineApi.getFootprint(emptyMap()).data() }

    /**
     * minus drops the first element that equals book. If the list was never loaded, it stays null.
     */
    fun delete(book: BookBean) = call({ mineApi.deleteFootprint(book.novelid).data() }) { list.value = list.value?.minus(book) }
}

class MyCommentViewModel(app: Application) : MineListViewModel<MyCommentBean.Item>(app) {
    /**
     * Only the list inside the answer becomes the rows.
     */
    fun load() = load { mineApi.getMyComment(emptyMap()).data().list }
}

class UserLikeViewModel(app: Application) : MineListViewModel<UserLikeBean>(app) {
    /**
     * Channel 1 is used when there is no user or the user has no channel.
     */
    fun load() = load { mineApi.getUserLike(UserHelper.user?.channel ?: 1).data() }

    /** Saves the liked categories of the list. */
    fun save() = call({
        // Liked category ids are joined with commas: with ids 3 and 7 liked this sends "3,7", and
        // with none liked an empty string. The empty lambda ignores the answer, so only failures
        // are noticed.
        mineApi.setUserLike(mapOf("categoryIds" to list.value.orEmpty().filter { it.isLike == 1 }.joinToString(",") { "${it.categoryId}" })).data()
    }) {}
}
