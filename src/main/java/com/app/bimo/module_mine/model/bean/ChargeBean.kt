package com.app.bimo.module_mine.model.bean

/** A top-up order: orderType 3 is VIP, orderStatus 1 is paid. */
class ChargeBean(
    val orderPrice: String? = null,
    val createTime: String? = null,
    val description: String? = null,
    val orderType: Int = 0,
    val orderStatus: Int = 0,
    val payName: String? = null
)

/** A chapter bought with coins and gift coins. */
class ConsumeBean(val description: String = "", val createTime: String = "", val bookCoin: Int = 0, val giftCoin: Int = 0)
