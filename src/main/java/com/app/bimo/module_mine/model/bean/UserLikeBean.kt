package com.app.bimo.module_mine.model.bean

/** A category of a channel; isLike 1 when the user likes it. */
class UserLikeBean(val categoryId: Int = 0, val categoryName: String = "", var isLike: Int = 0)

/** Where to send one picture (PUT); the picture is then at the same address. */
class UploadImageBean(val uploadUrl: String = "")
