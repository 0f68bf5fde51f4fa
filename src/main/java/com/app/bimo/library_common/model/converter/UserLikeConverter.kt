/*
 * Room converter that stores a list of UserLike as one JSON string column and reads it back with
 * Gson.
 */
package com.app.bimo.library_common.model.converter

import androidx.room.TypeConverter
import com.app.bimo.library_common.model.bean.UserLike
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserLikeConverter {
    @TypeConverter
    fun toJson(list: List<UserLike>?): String? = list?.let { Gson().toJson(it) }

    /**
     * The TypeToken keeps the List element type for Gson. A null value passes through as null.
     */
    @TypeConverter
    fun fromJson(json: String?): List<UserLike>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<UserLike>>() {}.type) }
}
