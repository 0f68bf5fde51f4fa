/*
 * Holds the bookstore home data: banners, recommended modules of novels, the continue-reading log,
 * and wrappers that give any module or detail item an item type for multi-type lists.
 */
package com.app.bimo.library_common.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class BannerBean(
    val id: String = "",
    val imgurl: String? = null,
    /** 11 continues reading */
    val redirectType: Int = 0,
    val redirectPath: String? = null,
    val relationid: Int? = null
)

class RecommendBean(
    val moduleName: String? = null,
    val moduleid: String? = null,
    val novelList: List<NovelBean> = emptyList(),
    val showType: Int = 0,
    val isShowMore: Int? = null
)

/**
 * moduleData is typed Any, so the adapter must cast it according to itemType.
 */
class RecommendMultiBean(override val itemType: Int, val moduleData: Any) : MultiItemEntity

class DetailMultiBean(override val itemType: Int, val data: Any) : MultiItemEntity

class ContinuReadBean(val readlog: Readlog = Readlog()) {
    class Readlog(val novelid: String = "")
}
