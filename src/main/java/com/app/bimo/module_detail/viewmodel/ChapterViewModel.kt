/*
 * Keeps a novel's chapter list, wrapped in Resource, for observers; getChapters launches a
 * coroutine that runs loadChapters with the novel id and the latest chapter id.
 */
package com.app.bimo.module_detail.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.model.bean.ChapterBean
import kotlinx.coroutines.launch

class ChapterViewModel(app: Application) : BaseViewModel(app) {
    val chaptersLiveData = MutableLiveData<Resource<List<ChapterBean>>>()

    fun getChapters(novelId: String, latestChapterId: String) = launch { loadChapters(novelId, latestChapterId) }
}
