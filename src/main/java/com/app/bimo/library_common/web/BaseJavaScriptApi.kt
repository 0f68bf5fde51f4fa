/*
 * Declares default methods that a WebView's JavaScript can call through @JavascriptInterface, so
 * any class implementing it exposes them. header collects device and app identity into a JSON
 * object string for the page to use. isLogin reports whether the current user is a real user
 * according to UserHelper.
 */
package com.app.bimo.library_common.web

import android.webkit.JavascriptInterface
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.trimToNull
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.util.SystemUtil
import com.google.gson.JsonObject

interface BaseJavaScriptApi {
    @JavascriptInterface
    fun header(): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty("client-brand", SystemUtil.getPhoneBrand())
        jsonObject.addProperty("client-model", SystemUtil.getPhoneModel())
        jsonObject.addProperty("client-name", "bimoapp")
        jsonObject.addProperty(
            "client-version",
            SystemUtil.getVerName(BaseApplication.instance)
        )
        jsonObject.addProperty("client-type", "app")
        // The client-token key is added only when the stored preference gives a non-null result
        // after trimToNull; otherwise the key is left out.
        BaseApplication.instance.getPrefString("client-token").trimToNull()?.let {
            jsonObject.addProperty("client-token", it)
        }
        // If serialization throws, the page gets the empty JSON object "{}" instead.
        return try {
            jsonObject.toString()
        } catch (e: Exception) {
            "{}"
        }
    }

    @JavascriptInterface
    fun isLogin(): Boolean {
        return UserHelper.isRealUser()
    }
}
