package com.app.bimo.module_detail.viewmodel

import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.repository.NovelRepository
import com.blankj.utilcode.util.LogUtils

/**
 * Loads the cached chapters first and falls back to the remote list when the cache
 * is empty or its last chapter differs from [latestChapterId].
 */
internal suspend fun ChapterViewModel.loadChapters(novelId: String, latestChapterId: String) {
    try {
        val cache = NovelRepository.getChapters(novelId, isRemote = false)
        val chapters = if (cache.isNullOrEmpty()) {
            NovelRepository.getChapters(novelId, isRemote = true)
        } else if (latestChapterId.isNotEmpty() && cache.last().chapterid != latestChapterId) {
            NovelRepository.getChapters(novelId, isRemote = true)
        } else {
            cache
        }
        chaptersLiveData.postValue(Resource.success(chapters))
    } catch (ex: Exception) {
        LogUtils.e(ex.message)
        // Keeps the last posted chapters alongside the error.
        chaptersLiveData.postValue(Resource.error(chaptersLiveData.value?.data, onError(ex)))
    }
}
