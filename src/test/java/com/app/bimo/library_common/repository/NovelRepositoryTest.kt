/*
 * Checks NovelRepository's chapter-list cache and chapter-content loading on Robolectric, with a
 * MockWebServer answering the API. setUp writes the server's URL into the ApiUrl preference before
 * any repository call, so every request the repository makes reaches this server. Responses queued
 * by reply are served one per request in queue order, and takeRequest then reads back the paths in
 * the order they were made. requestCount checks that cached reads make no request at all.
 */
package com.app.bimo.library_common.repository

import android.app.Application
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.model.bean.ChapterBean
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** NovelRepository's rules against a mock API server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NovelRepositoryTest {
    /**
     * A new server per test instance; calling url() in setUp starts it, and tearDown shuts it
     * down.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Utils.getApp() on the next line needs this init first, or there is no application to
        // write the preference to.
        Utils.init(RuntimeEnvironment.getApplication())
        Utils.getApp().putPrefString(PreferKey.ApiUrl, server.url("/api/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each call queues exactly one response, so a test must queue as many replies as the requests
     * it expects, in the same order.
     */
    private fun reply(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * path and ossPath carry the chapter id, so the request path (for example /api/cdn/c0) shows
     * which source served the text.
     */
    private fun chapter(id: String, canRead: Int = 1) = ChapterBean().apply {
        novelid = "n"
        chapterid = id
        this.canRead = canRead
        path = "cdn/$id"
        ossPath = "oss/$id"
    }

    private suspend fun ids(remote: Boolean) = NovelRepository.getChapters("n1", remote).map { it.chapterid }

    @Test
    fun getChaptersKeepsAndUpdatesTheCache() = runBlocking {
        // Nothing is stored yet and remote is false, so the list is empty; requestCount at the end
        // shows no request went out.
        assertEquals(emptyList<String>(), ids(false))
        reply("""{"code":0,"data":{"lastUpdateTime":100,"list":[{"chapterid":"c1","index":0},{"chapterid":"c2","index":1}]}}""")
        assertEquals(listOf("c1", "c2"), ids(true))
        // The first fetch has no lastUpdateTime query because nothing was cached before it.
        assertEquals("/api/novel/n1/chapters/list", server.takeRequest().path)
        assertEquals(listOf("c1", "c2"), ids(false))
        // A failed request or a failure code leaves the cache as it was.
        reply("", 500)
        reply("""{"code":1,"msg":"busy"}""")
        // Two remote calls consume the 500 reply and then the code 1 reply; both return the list
        // cached from the first fetch.
        assertEquals(listOf("c1", "c2"), ids(true))
        assertEquals(listOf("c1", "c2"), ids(true))
        // This is the second request overall, the one that got the 500; it carries
        // lastUpdateTime=100, taken from the stored first response.
        assertEquals("/api/novel/n1/chapters/list?lastUpdateTime=100", server.takeRequest().path)
        // One successful fetch plus two failed ones; the ids(false) calls added none.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun getContentByChapterLoadsFromItsSource() = runBlocking {
        // A chapter with canRead 0 gives empty content, and no reply is consumed, because the
        // count stays at 3.
        assertEquals("", NovelRepository.getContentByChapter(chapter("locked", canRead = 0), false).content)
        reply("cdn text")
        reply("oss text")
        reply("""{"code":0,"data":{"chapterid":"c2","canRead":1,"content":"api text"}}""")
        // chapterContentByIndex picks the source: 0 fetches path, 1 fetches ossPath, 5 calls the
        // chapter API. The replies were queued in that same order.
        val texts = listOf(0, 1, 5).mapIndexed { i, index ->
            NovelRepository.chapterContentByIndex = index
            NovelRepository.getContentByChapter(chapter("c$i"), false).content
        }
        assertEquals(listOf("cdn text", "oss text", "api text"), texts)
        assertEquals(
            listOf("/api/cdn/c0", "/api/oss/c1", "/api/novel/chapter/c2?unlock=1&isDirect=1&isPreload=1"),
            List(3) { server.takeRequest().path }
        )
        // Text held from before comes without a request.
        assertEquals("oss text", NovelRepository.getContentByChapter(chapter("c1"), false).content)
        assertEquals(3, server.requestCount)
    }
}
