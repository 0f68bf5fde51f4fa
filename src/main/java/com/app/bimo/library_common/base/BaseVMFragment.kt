package com.app.bimo.library_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

/**
 * Inflates [layoutID] and runs the init hooks in onViewCreated in the order initView, initEvent,
 * initEventBus, initData.
 */
abstract class BaseVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    abstract val vm: VM

    abstract val layoutID: Int

    lateinit var ui: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The @Autowired fields are filled from the arguments before the init hooks read them.
        ARouter.getInstance().inject(this)
        ui = DataBindingUtil.inflate(inflater, layoutID, container, false)
        ui.lifecycleOwner = viewLifecycleOwner
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initEventBus()
        initData()
    }

    open fun initView() {}

    open fun initEvent() {}

    open fun initEventBus() {}

    open fun initData() {}

    /** False leaves the system bars to the host screen: the bar setters below do nothing. */
    open fun immersionBarEnabled(): Boolean = true

    fun setNavigationBarColor(@ColorRes color: Int) = bar { navigationBarColor(color) }

    /** A light status bar gets dark icons. */
    fun setStatusBarBackground(isLight: Boolean) = bar { statusBarDarkFont(isLight) }

    private fun bar(setup: ImmersionBar.() -> Unit) {
        if (immersionBarEnabled()) ImmersionBar.with(this).apply(setup).init()
    }
}
