package com.app.bimo.module_mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.module_mine.repository.FeedbackRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ComplaintFeedbackViewModel(app: Application) : BaseViewModel(app) {
    /** What the page answers after sending the feedback. */
    val result = MutableLiveData<String>()

    /** Sends a picture where the server says; [then] gets the picture's address. */
    fun upload(path: String, then: (String) -> Unit) = call({
        val target = FeedbackRepository.upLoadImage()!!
        OkHttpClient().newCall(Request.Builder().url(target.uploadUrl).put(File(path).asRequestBody()).build())
            .execute().use { check(it.isSuccessful) }
        target.uploadUrl
    }, then)
}
