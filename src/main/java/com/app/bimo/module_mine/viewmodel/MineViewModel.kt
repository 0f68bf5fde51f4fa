package com.app.bimo.module_mine.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.module_mine.R
import com.blankj.utilcode.util.ClipboardUtils

class MineViewModel(app: Application) : BaseViewModel(app) {
    val user = MutableLiveData(UserHelper.user)

    /** With both the VIP card and the balance card switched off the list sits flush with the screen. */
    val isHideVipBookCoinBalance: Boolean
        get() = AppConfigHelper.appConfig.functionShowConfig.let { it?.vipSwitch != 1 && it?.bookcoinBalanceSwitch != 1 }

    fun refreshUserInfo() = call({ UserHelper.refreshUserInfo() }) { user.value = UserHelper.user }

    /** Long press on the ID: copies it. */
    fun copyId(view: View): Boolean {
        val uuid = user.value?.uuid ?: return false
        ClipboardUtils.copyText(uuid.toString())
        view.context.toastOnUi(view.context.getString(R.string.copied))
        return true
    }
}
