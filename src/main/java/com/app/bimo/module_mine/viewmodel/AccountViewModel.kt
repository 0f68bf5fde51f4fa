/*
 * Keeps the account page's two record lists. loadRecords fetches one kind through call and posts
 * the answer to the matching LiveData.
 */
package com.app.bimo.module_mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.module_mine.model.bean.ChargeBean
import com.app.bimo.module_mine.model.bean.ConsumeBean

/** The account page's records, which its tabs show. */
class AccountViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Changes only on a successful load; a failed request goes to onError and leaves the previous
     * list.
     */
    val charges = MutableLiveData<List<ChargeBean>>()
    /**
     * Filled by loadRecords with any position other than 0.
     */
    val consumes = MutableLiveData<List<ConsumeBean>>()

    /** Tab 0: top-ups, 1: spending. */
    fun loadRecords(pos: Int) = if (pos == 0) call({ mineApi.getRechargeRecord(emptyMap()).data() }) { charges.value = it }
    else call({ mineApi.getConsumeRecord(emptyMap()).data() }) { consumes.value = it }
}
