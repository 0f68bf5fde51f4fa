package com.app.bimo.module_charge.model.bean

/** An order; status (1 paid) comes with the order check. */
data class OrderBean(val orderid: String, val payKey: String, val status: Int)
