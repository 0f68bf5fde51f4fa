/*
 * Keeps a separate preloadChapter table with the same lookup, replace-insert and unlock-update
 * calls as the chapter DAO. getChapterMt is the non-suspend form of the two-key lookup and blocks
 * its calling thread.
 */
package com.app.bimo.library_common.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.bimo.library_common.model.bean.PreloadChapterBean

/**
 * Rows here are written and cleared on their own, and no query joins them with the chapter table.
 */
@Dao
interface PreloadChapterDao : BaseDao<PreloadChapterBean> {

    /**
     * Empties the preload table for all novels at once.
     */
    @Query("DELETE FROM preloadChapter")
    suspend fun clearAll()

    /**
     * LIMIT 1 yields one row, or null when nothing matches. The single-argument overload ignores
     * which novel owns the chapterId.
     */
    @Query("SELECT * FROM preloadChapter where novelid = :novelid AND `chapterId` = :chapterId LIMIT 1")
    suspend fun getChapter(novelid: String, chapterId: String): PreloadChapterBean?

    @Query("SELECT * FROM preloadChapter WHERE `chapterId` = :chapterId LIMIT 1")
    suspend fun getChapter(chapterId: String): PreloadChapterBean?

    @Query("SELECT * FROM preloadChapter where novelid = :novelid AND `chapterId` = :chapterId LIMIT 1")
    fun getChapterMt(novelid: String, chapterId: String): PreloadChapterBean?

    // 如果有相同主键，替换掉原来的数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveChapters(entity: List<PreloadChapterBean>): List<Long>?

    @Query("UPDATE preloadChapter SET path = :path, ossPath = :ossPath, canRead =:canRead, showLock =:showLock, chapterUpdateTime =:chapterUpdateTime, pathKeyId =:pathKeyId  WHERE chapterId = :chapterId ")
    suspend fun saveChapterUnlock(
        chapterId: String, path: String, ossPath: String, canRead: Int,
        showLock: Int, chapterUpdateTime: Int, pathKeyId: Long
    )


}
