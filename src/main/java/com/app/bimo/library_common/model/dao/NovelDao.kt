/*
 * Adds and removes bookshelf rows. delete removes every row whose novelid is in the list.
 */
package com.app.bimo.library_common.model.dao

import androidx.room.Dao
import androidx.room.Query
import com.app.bimo.library_common.model.bean.BookshelfBean

@Dao
interface NovelDao : BaseDao<BookshelfBean> {
    @Query("DELETE FROM bookshelf WHERE novelid IN (:novelIds)")
    suspend fun delete(novelIds: List<String>)
}
