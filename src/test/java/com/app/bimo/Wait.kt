package com.app.bimo

import android.os.Looper
import com.app.bimo.library_common.api.UserService
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (moving its clock on by [step] when given) until [done] holds; 200 tries. */
fun waitFor(step: Duration = Duration.ZERO, done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).run { if (step.isZero) idle() else idleFor(step) }
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}

/** Logs in as the stub server's registered user 10001, by mobile. */
fun loginAsStubUser() = runBlocking {
    UserHelper.syncLoginBean(RetrofitHelper.create(UserService::class.java).quickLogin(mapOf("mobile" to "13800000001")).data())
}
