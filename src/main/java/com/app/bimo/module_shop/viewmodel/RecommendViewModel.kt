/*
 * Builds the row list for a shop recommendation tab and publishes it through moduleData as a
 * loading, success, empty or error resource. It also fetches a continue-reading item, which is
 * handed to a callback. getRecommend fetches the banner first and the modules second, each in its
 * own try block. If one fetch fails, it is logged and the other still contributes rows. Repeated
 * calls each launch a new coroutine, and whichever finishes last sets the final value.
 */
package com.app.bimo.module_shop.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.model.bean.ContinuReadBean
import com.app.bimo.library_common.model.bean.RecommendMultiBean
import com.app.bimo.library_common.repository.ShopRepository
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class RecommendViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Screens observe this; viewModelScope runs on the main dispatcher, so assigning value
     * directly from the coroutine works.
     */
    val moduleData = MutableLiveData<Resource<List<RecommendMultiBean>>>()

    /**
     * The callback runs only when the repository returns non-null; failures are logged and the
     * callback is never invoked.
     */
    fun getContinuRead(onSuccess: (ContinuReadBean) -> Unit) {
        viewModelScope.launch {
            try {
                ShopRepository.getContinuRead()?.let { onSuccess(it) }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    fun getRecommend(tabType: Int) {
        val currentList = moduleData.value?.data
        // Loading keeps the previously shown rows so the list does not blank out during a refresh.
        moduleData.value = Resource.load(currentList)
        viewModelScope.launch {
            // supervisorScope stops a failing async child from cancelling this scope, so the catch
            // around each await can recover and continue.
            supervisorScope {
                val rows = mutableListOf<RecommendMultiBean>()
                try {
                    try {
                        val bannerBeans = async {
                            // Only tab 1 sends a channel, falling back to 1 when there is no user
                            // or no channel; other tabs pass null.
                            val channel = if (tabType == 1) UserHelper.user?.channel ?: 1 else null
                            ShopRepository.getBanner(tabType, channel)
                        }.await()
                        if (!bannerBeans.isNullOrEmpty())
                            rows.add(
                                RecommendMultiBean(0, bannerBeans))
                    } catch (e: Exception) {
                        LogUtils.e("Banner：${e.message}")
                    }

                    // Tab 1 always gets this fixed row, so for tab 1 rows is never empty and the
                    // result is never Resource.empty.
                    if (tabType == 1) rows.add(RecommendMultiBean(1, 0))
                    try {
                        // Example: tab 2 requests type 5, tab 3 requests type 6, and tab 4 passes
                        // through as 4.
                        val realTabType = when (tabType) {
                            1 -> 1
                            2 -> 5
                            3 -> 6
                            else -> tabType
                        }
                        val channel = UserHelper.user?.channel ?: 1
                        val recommendModules = async {
                            ShopRepository.getRecommend(realTabType, channel)
                        }.await()
                        if (!recommendModules.isNullOrEmpty()) {
                            for (bean in recommendModules) {
                                // Modules without novels are skipped, and show types not listed
                                // below are silently dropped.
                                if (bean.novelList.isNullOrEmpty()) continue
                                // Map the module's show type to the list item type
                                when (bean.showType) {
                                    12 -> rows.add(RecommendMultiBean(2, bean))
                                    11 -> rows.add(RecommendMultiBean(5, bean))
                                    2 -> rows.add(RecommendMultiBean(4, bean))
                                    10 -> rows.add(RecommendMultiBean(6, bean))
                                    9 -> rows.add(RecommendMultiBean(7, bean))
                                    8 -> rows.add(RecommendMultiBean(8, bean))
                                    7 -> rows.add(RecommendMultiBean(10, bean))
                                    6 -> rows.add(RecommendMultiBean(11, bean))
                                    5 -> rows.add(RecommendMultiBean(9, bean))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e("书城模块：${e.message}")
                    }

                    // The trailing row type 100 is added only when real rows exist, so an empty
                    // result still reaches Resource.empty.
                    if (rows.isNotEmpty())
                        rows.add(RecommendMultiBean(100, 0))
                    if (rows.isEmpty()) moduleData.value =
                        Resource.empty()
                    else
                        moduleData.value =
                            Resource.success(rows)
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                    // An unexpected failure reports an error but keeps the last shown data.
                    moduleData.value =
                        Resource.error(moduleData.value?.data)
                }
            }
        }
    }
}
