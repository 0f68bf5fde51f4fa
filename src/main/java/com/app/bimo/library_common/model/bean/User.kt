/*
 * Holds one user profile that Gson fills from server JSON and Room stores as a row of the user
 * table, keyed by uuid. The userLike list is stored in a single column through UserLikeConverter,
 * and Serializable lets the object be passed whole with Java serialization.
 */
package com.app.bimo.library_common.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.app.bimo.library_common.model.converter.UserLikeConverter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "user")
// 使用UserLikeConverter转换UserLike列表以便存储
@TypeConverters(
    UserLikeConverter::class
)
/**
 * Flags such as isVip, hasBindChannel and sex are plain Int values, not Boolean. Only avatar,
 * channel and nickname can be changed after construction. uuid, createTime and ticket are nullable
 * with a default of 0.
 */
data class User(
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("bookCoin")
    val bookCoin: Int,
    @SerializedName("channel")
    var channel: Int,
    @SerializedName("giftCoin")
    val giftCoin: Int,
    @SerializedName("hasBindChannel")
    val hasBindChannel: Int,
    @SerializedName("isVip")
    val isVip: Int,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("userLike")
    val userLike: List<UserLike>?,
    @SerializedName("uuid")
    @PrimaryKey
    val uuid: Long? = 0,
    @SerializedName("vipTips")
    val vipTips: String,
    @SerializedName("createTime")
    val createTime : Int? = 0,
    /** Recommendation tickets left this month. */
    @SerializedName("ticket")
    val ticket: Int? = 0
) : Serializable
