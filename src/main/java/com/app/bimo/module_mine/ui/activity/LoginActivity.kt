/*
 * Logs in with a phone number and a verify code. The two buttons pass the raw text of the phone
 * and code fields to the view model. When the view model's login LiveData emits, the screen opens
 * the route in the skipPath extra, if there is one, and finishes.
 */
package com.app.bimo.module_mine.ui.activity

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.util.ARouteUtil
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.databinding.ActivityLoginBinding
import com.app.bimo.module_mine.viewmodel.LoginViewModel

/** Login with a verify code; then the page of extra "skipPath", when given. */
@Route(path = "/module_mine/login")
class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginViewModel>() {
    override val vm: LoginViewModel by viewModels()

    override val layoutId = R.layout.activity_login

    override fun initView() {
        setSupportToolbar(ui.toolbar.toolbar)
        ui.toolbar.tvTitle.setText(R.string.login)
    }

    override fun initEvent() {
        // The field text is sent as it is; nothing here checks it before the request.
        ui.tvGetCode.setOnClickListener { vm.getVerifyCode(ui.etPhone.text.toString()) }
        ui.tvLogin.setOnClickListener { vm.login(ui.etPhone.text.toString(), ui.etCode.text.toString()) }
    }

    override fun initEventBus() {
        vm.login.observe(this) {
            // Any emitted value, including null, leads here. Without a skipPath extra the screen
            // just finishes; with one, the route is opened before finish.
            intent.getStringExtra("skipPath")?.let { path -> ARouteUtil.router(this, path) }
            finish()
        }
    }
}
