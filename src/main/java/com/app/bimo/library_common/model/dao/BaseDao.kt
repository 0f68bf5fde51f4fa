/*
 * Shared insert for DAOs. With REPLACE, a row whose primary key already exists is overwritten
 * instead of failing.
 */
package com.app.bimo.library_common.model.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: T)
}
