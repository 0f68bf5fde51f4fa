package com.app.bimo.module_shop.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.model.bean.NovelBean
import com.app.bimo.library_common.repository.ShopRepository
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch

class RankViewModel(app: Application) : BaseViewModel(app) {

    /** One page of the rank at a time; the fragment keeps the rows loaded so far. */
    val data = MutableLiveData<Resource<List<NovelBean>>>()

    fun getRankList(type: String, tabChannel: Int, page: Int) {
        data.value = Resource.load(data.value?.data)
        viewModelScope.launch {
            data.value = try {
                val list = ShopRepository.getRankList(type, tabChannel, page)
                // An empty first page is the empty page; an empty later page ends the list.
                if (page == 1 && list.isNullOrEmpty()) Resource.empty() else Resource.success(list)
            } catch (e: Exception) {
                LogUtils.e(e.message)
                Resource.error(data.value?.data)
            }
        }
    }
}
