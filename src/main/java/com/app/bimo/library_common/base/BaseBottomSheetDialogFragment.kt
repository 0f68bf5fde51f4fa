/*
 * Base class for bottom sheet dialogs that use data binding. The binding is created in
 * onCreateView, and the subclass hooks run once the view exists.
 */
package com.app.bimo.library_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Inflates [layoutID]; in onViewCreated runs initImmersionBar when [immersionBarEnabled], then
 * initView, initEvent, initData.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewDataBinding> : BottomSheetDialogFragment() {
    abstract val layoutID: Int

    lateinit var ui: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        ui = DataBindingUtil.inflate(inflater, layoutID, container, false)
        // The owner is the fragment, not viewLifecycleOwner, so LiveData bound in the layout
        // follows the fragment's lifecycle.
        ui.lifecycleOwner = this
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (immersionBarEnabled()) initImmersionBar()
        initView()
        initEvent()
        initData()
    }

    open fun immersionBarEnabled(): Boolean = false

    open fun initImmersionBar() {}

    open fun initView() {}

    open fun initEvent() {}

    open fun initData() {}
}
