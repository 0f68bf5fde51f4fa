package com.app.bimo.bookshelf.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.bookshelf.repository.BookShelfRepository
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.model.bean.NovelBean

/**
 * The bookshelf tab's novels and select mode; MainActivity's scope, so the tab, the delete bar and
 * back share it.
 */
class BookShelfViewModel(app: Application) : BaseViewModel(app) {
    val isSelectLive = MutableLiveData(false)
    val novelsLive = MutableLiveData<Resource<List<NovelBean>>>()
    /** The novelids chosen in select mode. */
    val selected = HashSet<String>()

    fun loadBookshelf() {
        execute { BookShelfRepository.getBookshelf() }.onSuccess { novelsLive.value = Resource.success(it) }.start()
    }

    /** Enters select mode and toggles [novelId]. */
    fun select(novelId: String) {
        if (!selected.remove(novelId)) selected += novelId
        isSelectLive.value = true
    }

    fun complete() {
        selected.clear()
        isSelectLive.value = false
    }

    fun delete() {
        val ids = selected.toList()
        execute { BookShelfRepository.deleteBookshelf(ids) }.onSuccess {
            complete()
            loadBookshelf()
        }.start()
    }
}
