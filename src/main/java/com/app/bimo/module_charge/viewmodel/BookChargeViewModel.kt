package com.app.bimo.module_charge.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.bimo.app.utils.PayManager
import com.app.bimo.library_common.base.BaseViewModel
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.module_charge.R
import com.app.bimo.module_charge.model.api.ApiService
import com.app.bimo.module_charge.model.bean.Item
import com.app.bimo.module_charge.model.bean.OrderBean
import com.app.bimo.module_charge.model.bean.PayComboBean
import kotlinx.coroutines.launch

class BookChargeViewModel(app: Application) : BaseViewModel(app) {
    var referer: Int = -1
    var relaid: String? = null
    var selectPayWay: PayComboBean? = null
    var selectCombo: Item? = null

    val chargeList = MutableLiveData<Resource<List<PayComboBean>>>()
    /** From a tap on pay until the pay flow posts reset_pay_status. */
    val isPaying = MutableLiveData(false)
    val canClickPay = MutableLiveData(true)
    val orderData = MutableLiveData<OrderBean>()
    /** Non-empty text shows the loading view with it; null hides it. */
    val loadingLiveData = MutableLiveData<String?>()
    val loginLiveData = MutableLiveData<Boolean>()

    private val api get() = RetrofitHelper.create(ApiService::class.java)

    fun getChargeItems() {
        chargeList.value = Resource.load(chargeList.value?.data)
        viewModelScope.launch {
            try {
                val list = api.getChargeItems(referer, relaid).data()
                // The adapters select the default pay way and the first combo of the new list.
                selectPayWay = null
                selectCombo = null
                chargeList.value = Resource.success(list)
            } catch (e: Exception) {
                chargeList.value = Resource.error(null, onError(e))
            }
        }
    }

    /** The pay button: creates an order for the selected pay way and combo and posts it to orderData. */
    fun pay() {
        if (!isLogin() || isPaying.value == true || canClickPay.value == false) return
        val payWay = selectPayWay ?: return
        val combo = selectCombo ?: return
        canClickPay.value = false
        isPaying.value = true
        loadingLiveData.value = text(R.string.loading)
        viewModelScope.launch {
            try {
                orderData.value = api.createOrder(payWay.payKey, combo.id).data()
            } catch (e: Exception) {
                onError(e)
                canClickPay.value = true
                isPaying.value = false
            }
            loadingLiveData.value = null
        }
    }

    /** Asks the server whether the order is paid: paid posts pay_success and runs [onSuccess]. */
    fun checkOrder(orderBean: OrderBean, onSuccess: () -> Unit) {
        if (!isLogin()) return
        loadingLiveData.value = text(R.string.tip_paying)
        viewModelScope.launch {
            try {
                if (PayManager.isPaid(orderBean)) {
                    onSuccess()
                } else {
                    getApplication<Application>().toastOnUi(text(R.string.order_unpaid))
                }
            } catch (e: Exception) {
                onError(e)
            }
            loadingLiveData.value = null
        }
    }

    private fun text(id: Int) = getApplication<Application>().getString(id)

    private fun isLogin() = UserHelper.isRealUser().also { if (!it) loginLiveData.value = true }
}
