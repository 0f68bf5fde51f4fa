package com.app.bimo.library_common.helper

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.api.UserService
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.library_common.model.bean.LoginBean
import com.app.bimo.library_common.model.bean.User
import com.app.bimo.library_common.util.ARouteUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils

/**
 * The signed-in user (kept as JSON in prefs) and the login token (pref "client-token", which
 * RetrofitHelper sends as a header).
 */
object UserHelper {
    private const val KEY_USER = "userInfo"

    var user: User? = Utils.getApp().getPrefString(KEY_USER)?.let { GsonUtils.fromJson(it, User::class.java) }
        set(value) {
            field = value
            Utils.getApp().putPrefString(KEY_USER, value?.let { GsonUtils.toJson(it) })
        }

    /** A user with a bound mobile (type 1), not a device guest (type 0). */
    fun isRealUser() = user?.type == 1

    fun syncLoginBean(bean: LoginBean?) {
        bean ?: return
        Utils.getApp().putPrefString("client-token", bean.token)
        user = bean.user
    }

    suspend fun refreshUserInfo() {
        user = RetrofitHelper.create(UserService::class.java).getUserInfo().data()
    }

    fun needLoginNoSkipPage(context: Context) = needLoginSkipPage(context, null)

    /**
     * A real user goes straight to [path]; anyone else to the login page, route
     * "/module_mine/login", which opens extra "skipPath" (when given) after login.
     */
    fun needLoginSkipPage(context: Context, path: String?) {
        if (!isRealUser()) {
            ARouter.getInstance().build("/module_mine/login").withString("skipPath", path).navigation(context)
        } else if (path != null) {
            ARouteUtil.router(context, path)
        }
    }
}
