/*
 * Suspending wrappers over the local database's bookshelf and chapter tables. Each one is a single
 * DAO call except saveChapters. saveChapters stamps the chapters, writes them and then reads the
 * whole novel back, so callers also get chapters stored from earlier lists.
 */
package com.app.bimo.library_common.helper

import com.app.bimo.library_common.model.AppDatabase
import com.app.bimo.library_common.model.bean.BookshelfBean
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_common.model.bean.PreloadChapterBean
import com.app.bimo.library_common.repository.chapterDaoInitializer
import com.app.bimo.library_common.repository.novelDaoInitializer

/**
 * The local store of the bookshelf and chapters.
 */
object NovelHelper {
    suspend fun addNovelToBookshelf(novelId: String) = novelDaoInitializer().insert(BookshelfBean(novelId))

    suspend fun removeNovelsFromBookshelf(novelIds: List<String>) = novelDaoInitializer().delete(novelIds)

    /** Keeps a chapter's unlock state. */
    suspend fun saveChapter(chapter: ChapterBean) = with(chapter) {
        // Passes these seven fields to the DAO, not the whole bean.
        chapterDaoInitializer().saveChapterUnlock(chapterid, path, ossPath, canRead, showLock, chapterUpdateTime, pathKeyId)
    }

    suspend fun savePreloadChapter(chapter: PreloadChapterBean) {
        AppDatabase.instance.preloadChapterDao().saveChapters(listOf(chapter))
    }

    /** Stores the list stamped with [lastUpdateTime] and returns all stored chapters of the novel. */
    suspend fun saveChapters(list: List<ChapterBean>, novelid: String, lastUpdateTime: Long): List<ChapterBean> {
        list.forEach {
            // Changes the caller's beans in place, so the list passed in carries the novel id and
            // time afterwards.
            it.novelid = novelid
            it.chaptersLastUpdateTime = lastUpdateTime
        }
        chapterDaoInitializer().saveChapters(list)
        // A null result from the DAO becomes an empty list.
        return chapterDaoInitializer().getChapters(novelid) ?: emptyList()
    }
}
