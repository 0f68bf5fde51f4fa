package com.app.bimo.module_charge.ui.activity

import com.app.bimo.library_common.helper.UserHelper

/** After a paid order: the user's balances are read again from the server. */
suspend fun refreshUserAfterPay() = UserHelper.refreshUserInfo()
