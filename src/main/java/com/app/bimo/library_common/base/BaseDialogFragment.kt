/*
 * Base class for dialog fragments that use data binding and also serve as a coroutine scope.
 * Subclasses launch coroutines on it directly and fill in the init hooks.
 */
package com.app.bimo.library_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Inflates [layoutID]; in onViewCreated runs initImmersionBar, then initView, initEvent,
 * initEventBus, initData. Its coroutines run on Main until the fragment is destroyed.
 */
abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope by MainScope() {
    abstract val layoutID: Int

    lateinit var ui: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog fragment attaches the returned view.
        ui = DataBindingUtil.inflate(inflater, layoutID, container, false)
        ui.lifecycleOwner = this
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the bottom sheet base, this is called every time; a subclass that wants no system
        // bar change leaves it empty.
        initImmersionBar()
        initView()
        initEvent()
        initEventBus()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the MainScope here stops every coroutine still running in this fragment's
        // scope, after super has done the fragment's own teardown.
        cancel()
    }

    open fun initImmersionBar() {}

    open fun initView() {}

    open fun initEvent() {}

    open fun initEventBus() {}

    open fun initData() {}

    /** Shows or hides the host screen's loading dialog. */
    fun showLoadingPopupDialog(show: Boolean, msg: String?) {
        (activity as? BaseActivity<*>)?.showLoading(show, msg)
    }
}
