/*
 * Reads and writes chapter rows for novels through Room. Lookups go by novel and index, or by
 * chapterId, and inserts replace rows with the same key. The download column carries a small state
 * machine: 0 means not queued, a timestamp above 1 means queued at that time, and 1 means done.
 * setDownChapters, getDownChapters, cleanDownChapter and cleanDownloads move rows between these
 * states.
 */
package com.app.bimo.library_common.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.bimo.library_common.model.bean.ChapterBean

@Dao
interface ChapterDao : BaseDao<ChapterBean> {

    /**
     * index is backquoted because it is an SQL keyword. Rows come back in reading order.
     */
    @Query("SELECT * FROM chapter WHERE novelid = :novelid ORDER BY `index` ASC")
    suspend fun getChapters(novelid: String): List<ChapterBean>?

    @Query("SELECT * FROM chapter where novelid = :novelid AND `index` = :index LIMIT 1")
    suspend fun getChapter(novelid: String, index: Int): ChapterBean?

    @Query("SELECT * FROM chapter where novelid = :novelid AND `chapterId` = :chapterId LIMIT 1")
    suspend fun getChapter(novelid: String, chapterId: String): ChapterBean?

    @Query("SELECT * FROM chapter WHERE `chapterId` = :chapterId LIMIT 1")
    suspend fun getChapter(chapterId: String): ChapterBean?

    // 如果有相同主键，替换掉原来的数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveChapters(entity: List<ChapterBean>): List<Long>?

    @Query("SELECT chaptersLastUpdateTime FROM chapter WHERE novelid = :novelid ORDER BY chaptersLastUpdateTime LIMIT 1 ")
    suspend fun getLastUpdateTime(novelid: String): Long?


    @Query("UPDATE chapter SET download = :time WHERE novelid = :novelid AND path != '' and download == 0 ")
    suspend fun setDownChapters(novelid: String, time: Long)


    /**
     * Counts only rows at download == 1, the value cleanDownChapter sets. Rows still holding a
     * queue timestamp are not counted.
     */
    @Query("SELECT COUNT(*) FROM chapter WHERE download == 1 AND novelId=:novelid")
    suspend fun getDownloadCount(novelid: String): Int?

    @Query("SELECT * FROM chapter WHERE novelid = :novelid AND path != '' and download == 0")
    fun getNewDownChapters(novelid: String): List<ChapterBean>

    /**
     * Returns queued rows from every novel. The newest timestamp comes first, with chapters in
     * index order within it. For example, rows at 5000 and 4000 list all of the 5000 batch first.
     */
    @Query("SELECT * FROM chapter WHERE download > 1 ORDER BY download DESC,`index` ASC ")
    suspend fun getDownChapters(): List<ChapterBean>?


    @Query("UPDATE chapter set download = 1 WHERE novelid = :novelid AND chapterId = :chapterId")
    suspend fun cleanDownChapter(novelid: String, chapterId: String)


    /**
     * Resets the download state of every listed novel to 0. An empty list matches nothing.
     */
    @Query("UPDATE chapter SET download = 0 WHERE novelId in (:novelIds) ")
    suspend fun cleanDownloads(novelIds: List<String>)

    /**
     * Resets the download state of every chapter in every novel, but keeps the rows.
     */
    @Query("UPDATE chapter SET download = 0")
    suspend fun deleteAllDownload()

    /**
     * Removes every chapter row, whether downloaded or not.
     */
    @Query("DELETE FROM chapter")
    suspend fun deleteAll()

    @Query("DELETE FROM chapter")
    suspend fun clearAll()


    /**
     * Matches by chapterId alone, so the update applies in whichever novel holds that id. If no
     * row matches, nothing changes.
     */
    @Query("UPDATE chapter SET path = :path, ossPath = :ossPath, canRead =:canRead, showLock =:showLock, chapterUpdateTime =:chapterUpdateTime, pathKeyId =:pathKeyId  WHERE chapterId = :chapterId ")
    suspend fun saveChapterUnlock(
        chapterId: String, path: String, ossPath: String, canRead: Int,
        showLock: Int, chapterUpdateTime: Int, pathKeyId: Long
    )

    /**
     * Overwrites the read mark of one chapter by its chapterId.
     */
    @Query("UPDATE chapter SET hadRead=:hadRead WHERE chapterId = :chapterId ")
    suspend fun updateRead(chapterId: String, hadRead: Int)


    /**
     * Removes every chapter of one novel, including its download state.
     */
    @Query("DELETE FROM chapter WHERE novelid = :novelid")
    suspend fun delByNovelId(novelid: String)

}
