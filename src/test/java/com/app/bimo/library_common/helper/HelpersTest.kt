package com.app.bimo.library_common.helper

import android.app.Application
import com.app.bimo.library_common.api.UserService
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.LoginBean
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The login session, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersTest {
    private val server = StubServer.shared

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        Utils.getApp().putPrefString(PreferKey.ApiUrl, server.baseUrl)
    }

    @Test
    fun refreshUserInfoLoadsTheUserOfTheSyncedToken() = runBlocking {
        val api = RetrofitHelper.create(UserService::class.java)
        UserHelper.syncLoginBean(api.register(mapOf("deviceId" to "d1")).data())
        assertFalse(UserHelper.isRealUser())
        // Only the token is synced here: the user comes from the server as the token's owner.
        UserHelper.syncLoginBean(LoginBean(api.quickLogin(mapOf("mobile" to "13800000001")).data().token))
        UserHelper.refreshUserInfo()
        assertEquals(10001L, UserHelper.user?.uuid)
        assertTrue(UserHelper.isRealUser())
    }
}
