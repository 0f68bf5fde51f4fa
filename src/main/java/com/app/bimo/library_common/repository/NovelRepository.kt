/*
 * Loads, buys and caches novel chapters by combining remote APIs with local storage. Network calls
 * go through RetrofitHelper, responses are unwrapped with data(), and the results are saved
 * through NovelHelper or read from ChapterDao. Chapter text is checked in its local copy first and
 * is otherwise fetched from one of three sources picked by the shared chapterContentByIndex
 * setting. The purchase paths write server-returned fields back onto the caller's ChapterBean, so
 * later readability checks see the unlocked state.
 */
package com.app.bimo.library_common.repository

import com.app.bimo.library_common.api.NovelService
import com.app.bimo.library_common.helper.NovelHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.ChapterBean
import com.app.bimo.library_common.model.bean.ContentBean
import com.app.bimo.library_common.model.bean.ContinuReadBean
import com.app.bimo.library_common.model.bean.NovelRecommendBean
import com.app.bimo.library_common.model.dao.ChapterDao
import com.app.bimo.library_common.model.dao.NovelDao
import com.orhanobut.logger.Logger

object NovelRepository {
    private val novelDao: NovelDao by lazy {
        novelDaoInitializer()
    }

    /**
     * Created on first access through chapterDaoInitializer(), so building this object does no
     * storage work until getChapters needs it.
     */
    private val chapterDao: ChapterDao by lazy {
        chapterDaoInitializer()
    }

    /**
     * Selects the content source in getContentByChapter: 0 means cdn, 1 means oss, and anything
     * else means the API. The setter clamps only upward, so setting 5 stores 2, while -1 is stored
     * unchanged and still ends up in the API branch.
     */
    var chapterContentByIndex = 0
        set(value) {
            // 第一版cdn, 第二版oss, 第三版本api
            field = if (value > 1) 2 else value
        }

    /**
     * The local bookshelf update runs only after the server call and data() have returned.
     */
    suspend fun addBookshelf(novelId: String): Any? {
        val result = RetrofitHelper.getNovelApi().addToBookshelf(novelId)
        val data = result.data()
        NovelHelper.addNovelToBookshelf(novelId)
        return data
    }


    /**
     * 阅读记录
     */
    suspend fun getContinuReadLog(): ContinuReadBean? {
        val service = RetrofitHelper.create(NovelService::class.java)
        return service.continuReadLog().data()
    }

    /**
     * Sends an unlock request and copies path, ossPath, canRead, showLock and chapterUpdateTime
     * from the response onto the passed bean, returning that same instance.
     */
    suspend fun buyChapter(
        chapterBean: ChapterBean,
        isPreload: Boolean,
        referer: Int = -1,
        relaid: String? = null
    ): ChapterBean? {
        val queryMap = mutableMapOf<String, String>()
        queryMap["unlock"] = "1"
        // A true isPreload is sent as "0" and false as "1"; buyPreloadChapter and chapterContent
        // use the same mapping.
        queryMap["isPreload"] = if (isPreload) {
            "0"
        } else {
            "1"
        }
        // A referer of -1 means the parameter is left out of the request.
        if (referer != -1) {
            queryMap["referer"] = referer.toString()
        }
        if (relaid != null) {
            queryMap["relaid"] = relaid
        }

        val result = RetrofitHelper.getNovelApi().buyChapters(chapterBean.chapterid, queryMap)
        val data = result.data()
        NovelHelper.saveChapter(data)

        chapterBean.path = data.path
        chapterBean.ossPath = data.ossPath
        chapterBean.canRead = data.canRead
        chapterBean.showLock = data.showLock
        chapterBean.chapterUpdateTime = data.chapterUpdateTime

        return chapterBean
    }

    /**
     * Unlike buyChapter, this returns the server's bean rather than updating a caller's one.
     */
    suspend fun buyPreloadChapter(
        novelid: String,
        chapterId: String,
        isPreload: Boolean,
        referer: Int = -1,
        relaid: String? = null
    ): ChapterBean? {
        val queryMap = mutableMapOf<String, String>()
        queryMap["unlock"] = "1"
        queryMap["isPreload"] = if (isPreload) {
            "0"
        } else {
            "1"
        }
        if (referer != -1) {
            queryMap["referer"] = referer.toString()
        }
        if (relaid != null) {
            queryMap["relaid"] = relaid
        }

        val result = RetrofitHelper.getNovelApi().buyPreloadChapters(chapterId, queryMap)
        val data = result.data()
        // novelid is set on the response before it is stored, so the saved preload chapter is tied
        // to the given novel.
        data.novelid = novelid

        NovelHelper.savePreloadChapter(data)

        return data
    }


    /**
     * 加载章节缓存，可用接口 本地缓存
     *
     * 1、获取最后更新时间
     * 2、请求接口更新章节目录
     * 3、储存 章节目录处理
     * 4、返回章节目录
     */
    suspend fun getChapters(novelid: String, isRemote: Boolean): List<ChapterBean> {
        // Without isRemote, only the stored chapter list is returned and no request is made.
        if (!isRemote) {
            return chapterDao.getChapters(novelid) ?: emptyList()
        }

        // A novel with no stored update time gets 0, and the lastUpdateTime parameter is then
        // omitted so the server sends the full list.
        val lastUpdateTime: Long = chapterDao.getLastUpdateTime(novelid) ?: 0
        val queryMap = mutableMapOf<String, String>()
        if (lastUpdateTime > 0) {
            queryMap["lastUpdateTime"] = lastUpdateTime.toString()
        }

        // If the request fails, an empty list is saved with the previous update time, so the
        // result comes from whatever NovelHelper.saveChapters does with existing chapters.
        val result = try {
            RetrofitHelper.getNovelApi().getChapters(novelid, queryMap)
        } catch (e: Exception) {
            return NovelHelper.saveChapters(emptyList(), novelid, lastUpdateTime)
        }

        return try {
            val data = result.data()
            val list = data.list
            val updateTime = data.lastUpdateTime
            NovelHelper.saveChapters(list, novelid, updateTime)
        } catch (e: Exception) {
            NovelHelper.saveChapters(emptyList(), novelid, lastUpdateTime)
        }
    }

    suspend fun getNovelRecommend(novelid: String): NovelRecommendBean? {
        return RetrofitHelper.getShopApi().getNovelRecommend(novelid).data()
    }

    /**
     * 按 chapterContentByIndex 选择 cdn、oss 或接口加载章节内容
     *
     * @param chapterBean 章节
     */
    suspend fun getContentByChapter(
        chapterBean: ChapterBean,
        isPreload: Boolean,
        referer: Int = -1,
        relaid: String? = null
    ): ContentBean {
        // A locked chapter returns empty content with no request, unless getNovelFrom() is 1.
        if (!chapterBean.canRead() && chapterBean.getNovelFrom() != 1) {
            return ContentBean(chapterBean, "")
        }
        // Content that is already stored on the bean is returned before any source is contacted.
        val content = chapterBean.getContent()
        if (content != null) {
            return ContentBean(chapterBean, content)
        }

        return when (chapterContentByIndex) {
            1 -> {
                Logger.e("============章节加载 oss")
                val service = RetrofitHelper.createDownload(NovelService::class.java)
                // The oss branch asks for the content path with true and the cdn branch with
                // false. Both attach the chapter to the downloaded ContentBean and store its text.
                val contentPath = chapterBean.getContentPath(true)
                val result = service.downContent(contentPath)
                result.chapter = chapterBean

                chapterBean.saveContent(result.content)
                result
            }

            0 -> {
                Logger.e("============章节加载 cdn")
                val service = RetrofitHelper.createDownload(NovelService::class.java)
                val contentPath = chapterBean.getContentPath(false)
                val result = service.downContent(contentPath)
                result.chapter = chapterBean

                chapterBean.saveContent(result.content)
                result
            }

            else -> {
                Logger.e("============章节加载 接口")
                val result =
                    chapterContent(chapterBean, isPreload, referer, relaid)
                chapterBean.saveContent(result.content)
                result
            }
        }
    }

    /**
     * Uses the same endpoint as buyChapter but also sends isDirect=1 and reads the chapter text
     * from the response. It copies path, canRead, showLock and chapterUpdateTime onto the bean.
     */
    private suspend fun chapterContent(
        chapterBean: ChapterBean,
        isPreload: Boolean,
        referer: Int = -1,
        relaid: String? = null
    ): ContentBean {
        val queryMap = mutableMapOf<String, String>()
        queryMap["unlock"] = "1"
        queryMap["isDirect"] = "1"
        queryMap["isPreload"] = if (isPreload) {
            "0"
        } else {
            "1"
        }
        if (referer != -1) {
            queryMap["referer"] = referer.toString()
        }
        if (relaid != null) {
            queryMap["relaid"] = relaid
        }

        val result = ContentBean(chapterBean, "")
        val contentResult =
            RetrofitHelper.getNovelApi().buyChapters(chapterBean.chapterid, queryMap)
        val data = contentResult.data()

        NovelHelper.saveChapter(data)

        chapterBean.path = data.path
        chapterBean.canRead = data.canRead
        chapterBean.showLock = data.showLock
        chapterBean.chapterUpdateTime = data.chapterUpdateTime

        // A missing chapter text becomes an empty string, so the caller always gets a non-null
        // content value.
        result.content = data.getChapterContent() ?: ""
        return result
    }
}
