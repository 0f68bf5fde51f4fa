package com.app.bimo.library_common.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A novel on the local bookshelf. */
@Entity(tableName = "bookshelf")
class BookshelfBean(@PrimaryKey val novelid: String)
