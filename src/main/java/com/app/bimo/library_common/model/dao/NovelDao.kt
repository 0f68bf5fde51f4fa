package com.app.bimo.library_common.model.dao

import androidx.room.Dao
import com.app.bimo.library_common.model.bean.BookshelfBean

@Dao
interface NovelDao : BaseDao<BookshelfBean>
