/*
 * Fetches the latest version info and posts it to versionLiveData, so observers receive it on the
 * main thread whatever thread runs load.
 */
package com.app.bimo.library_common.helper

import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.api.AppService
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.VersionBean

object VersionHelper {
    val versionLiveData = MutableLiveData<VersionBean?>()

    suspend fun load() = versionLiveData.postValue(RetrofitHelper.create(AppService::class.java).getVersion().data())
}
