package com.app.bimo.module_mine.model.bean

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

/**
 * 个人中心首页控件数据
 */
data class MineHomeBean(
    @SerializedName("title") var title: String? = null,
    @SerializedName("leftImage") var leftImage: Drawable?
)
