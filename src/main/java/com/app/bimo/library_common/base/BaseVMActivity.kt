package com.app.bimo.library_common.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB>() {
    abstract val vm: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // The @Autowired fields are filled from the extras before the init hooks read them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
