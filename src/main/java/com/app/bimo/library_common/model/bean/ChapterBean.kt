package com.app.bimo.library_common.model.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.Serializable

@Entity(tableName = "chapter", primaryKeys = ["novelid", "chapterId"])
open class ChapterBean : Serializable {
    var novelid = ""
    @ColumnInfo(name = "chapterId")
    var chapterid = ""
    var index = 0
    var chapterTitle = ""
    var chaptersLastUpdateTime = 0L
    var download = 0L
    var path = ""
    var ossPath = ""
    var canRead = 0
    var showLock = 0
    var chapterUpdateTime = 0
    var pathKeyId = 0L
    var hadRead = 0

    /** Set by whoever holds the whole chapter list. */
    @Ignore
    var isLatestChapter = false
    val isFirstChapter get() = index == 0

    @Ignore
    private var novelFrom = 0

    /** The text the chapter API sends with isDirect. */
    @Ignore
    private var content: String? = null

    fun canRead() = canRead == 1
    fun getNovelFrom() = novelFrom
    fun getChapterContent() = content
    fun getContentPath(isOss: Boolean) = if (isOss) ossPath else path

    private fun contentFile() = File(Utils.getApp().filesDir, "chapters/$novelid/$chapterid.txt")

    /** The text saved before, or null. */
    fun getContent(): String? = contentFile().takeIf { it.exists() }?.readText()

    fun saveContent(content: String) {
        // Empty text (a locked chapter) is not kept, so it is asked for again once unlocked.
        if (content.isEmpty()) return
        contentFile().apply { parentFile?.mkdirs() }.writeText(content)
    }
}

@Entity(tableName = "preloadChapter", primaryKeys = ["novelid", "chapterId"])
class PreloadChapterBean : ChapterBean()

class NovelChapterBean(val list: List<ChapterBean> = emptyList(), val lastUpdateTime: Long = 0)

class ContentBean(var chapter: ChapterBean?, var content: String)
