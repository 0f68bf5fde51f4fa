/*
 * Wraps BookShelfService, unwrapping each ApiResult with data() so callers get plain values.
 */
package com.app.bimo.bookshelf.repository

import com.app.bimo.bookshelf.api.BookShelfService
import com.app.bimo.library_common.helper.NovelHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.NovelBean

object BookShelfRepository {
    /**
     * As a getter, this asks RetrofitHelper for a service on each access instead of holding one.
     */
    private val service get() = RetrofitHelper.create(BookShelfService::class.java)

    suspend fun getBookshelf(): List<NovelBean> = service.getBookshelf().data()

    /** Removes from the server's shelf, then from the local one. */
    suspend fun deleteBookshelf(novelIds: List<String>) {
        // Example: ["a","b"] is sent as "a,b". The returned count is unused, and if this call
        // throws, the local shelf is left unchanged.
        service.deleteBookshelf(novelIds.joinToString(",")).data()
        NovelHelper.removeNovelsFromBookshelf(novelIds)
    }
}
