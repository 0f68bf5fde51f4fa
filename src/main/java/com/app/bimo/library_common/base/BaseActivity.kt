package com.app.bimo.library_common.base

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.app.bimo.library_common.databinding.ViewLoadingDialogBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * Binds [layoutId] as the content view and runs the init hooks in the order initView, initEvent,
 * initEventBus, initData: initEvent finds views that initView builds.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    abstract val layoutId: Int

    lateinit var ui: VB

    private val loadingBinding by lazy { ViewLoadingDialogBinding.inflate(layoutInflater) }

    private val loadingDialog by lazy {
        Dialog(this).apply {
            setContentView(loadingBinding.root)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = DataBindingUtil.setContentView(this, layoutId)
        ui.lifecycleOwner = this
        initView()
        initEvent()
        initEventBus()
        initData()
    }

    open fun initView() {}

    open fun initEvent() {}

    open fun initEventBus() {}

    open fun initData() {}

    /** The toolbar becomes the action bar without its own title; its back arrow closes the screen. */
    fun setSupportToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener { finish() }
    }

    fun showLoading(show: Boolean, msg: String?) {
        if (show) {
            loadingBinding.textView.text = msg
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /** A light status bar gets dark icons. */
    fun setStatusBarBackground(isLight: Boolean) {
        ImmersionBar.with(this).statusBarDarkFont(isLight).init()
    }
}
