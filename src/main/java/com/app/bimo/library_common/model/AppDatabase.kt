/*
 * Declares the Room database that keeps chapters, preloaded chapters and bookshelf rows in one
 * file, and exposes a single shared instance that the DAO accessors below are reached through.
 */
package com.app.bimo.library_common.model

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.app.bimo.library_common.model.bean.BookshelfBean
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_common.model.bean.PreloadChapterBean
import com.app.bimo.library_common.model.dao.ChapterDao
import com.app.bimo.library_common.model.dao.NovelDao
import com.app.bimo.library_common.model.dao.PreloadChapterDao
import com.blankj.utilcode.util.Utils

@Database(
    entities = [ChapterBean::class, PreloadChapterBean::class, BookshelfBean::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun novelDao(): NovelDao
    abstract fun chapterDao(): ChapterDao
    abstract fun preloadChapterDao(): PreloadChapterDao

    companion object {
        /**
         * The database is built on first access from the application context in Utils, so the file
         * bimo.db is opened once per process and every caller shares that instance.
         */
        val instance by lazy {
            Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, "bimo.db").build()
        }
    }
}
