/*
 * Shortcuts to the shared database's bookshelf (novel) and chapter DAOs.
 */
package com.app.bimo.library_common.repository

import com.app.bimo.library_common.model.AppDatabase

fun novelDaoInitializer() = AppDatabase.instance.novelDao()

fun chapterDaoInitializer() = AppDatabase.instance.chapterDao()
