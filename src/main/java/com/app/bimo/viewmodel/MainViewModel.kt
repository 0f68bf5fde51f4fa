/*
 * Supplies the main screen's three fragments by looking them up through ARouter paths, and reports
 * a device token in the background.
 */
package com.app.bimo.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseViewModel
import kotlinx.coroutines.launch

class MainViewModel(app: Application) : BaseViewModel(app) {
    fun getFragments(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        // List order is bookshelf, store, then mine; the cast fails if a path yields no Fragment.
        list.add(ARouter.getInstance().build("/module_bookshelf/BookShelfFragment").navigation() as Fragment)
        list.add(ARouter.getInstance().build("/module_bookstore/StoreFragment").navigation() as Fragment)
        list.add(ARouter.getInstance().build("/module_mine/home").navigation() as Fragment)
        return list
    }

    fun reportDeviceInfo(deviceToken:String){
        // Running in viewModelScope cancels the report once this ViewModel is cleared.
        viewModelScope.launch {
            sendDeviceInfo(deviceToken)
        }
    }
}
