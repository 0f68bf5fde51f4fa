/*
 * Holds the comment data the server returns: a novel's comments with their replies, like counts
 * and a total, and the user's own comments, each tagged with its novel.
 */
package com.app.bimo.library_common.model.bean

class BookCommentBean(val total: Int = 0, val list: List<CommentBean> = emptyList())

/**
 * likeNum and isLike are var, so a like can be changed on the object in place.
 */
class CommentBean(
    val commentId: String = "", val replyList: List<ReplyBean>? = null, val replyNum: Int? = null,
    val nickname: String = "", val avatar: String = "", val content: String = "", val createTime: String = "",
    var likeNum: Int = 0, var isLike: Int = 0
)

class ReplyBean(val nickname: String = "", val content: String = "")

class MyCommentBean(val total: Int = 0, val list: List<Item> = emptyList()) {
    class Item(val novelName: String = "", val content: String = "", val createTime: String = "")
}
