package com.app.bimo.app.utils

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.app.bimo.library_common.helper.http.RetrofitHelper
import com.app.bimo.module_charge.model.api.ApiService
import com.app.bimo.module_charge.model.bean.OrderBean
import com.jeremyliao.liveeventbus.LiveEventBus
import stub.pay.PayStandIn

/** Hands an order to the payment SDK (a stand-in here) and posts the outcome for the charge screen. */
object PayManager {
    fun payByWx(activity: Activity, order: OrderBean) = pay(order)

    fun payByAlipay(activity: Activity, order: OrderBean) = pay(order)

    private fun pay(order: OrderBean) = PayStandIn.pay(order.orderid) { paid ->
        Coroutine.async {
            // The SDK's answer is not proof: only the server's order says it is paid.
            paid && runCatching { isPaid(order) }.getOrDefault(false)
        }.onSuccess { confirmed ->
            if (confirmed) {
                LiveEventBus.get<Boolean>(EventBus.CAN_CLICK_PAY).post(true)
            } else {
                // Back without a paid order: the charge screen asks what happened.
                LiveEventBus.get<Boolean>(EventBus.PAY_BACK).post(true)
            }
            LiveEventBus.get<Boolean>(EventBus.RESET_PAY_STATUS).post(true)
        }.start()
    }

    /** Asks the server whether [order] is paid; a paid order posts pay_success. */
    suspend fun isPaid(order: OrderBean) =
        (RetrofitHelper.create(ApiService::class.java).getOrder(order.orderid).data().status == 1).also {
            if (it) LiveEventBus.get<Bundle>(EventBus.PAY_SUCCESS).post(bundleOf("orderid" to order.orderid))
        }
}
