package com.app.bimo.module_charge.model.bean

/** A top-up combo; type 1 is a VIP plan shown by its subtitle. */
data class Item(
    val id: String,
    val type: Int,
    val price: String?,
    val subtitle: String?,
    val rewardCoin: Int,
    val rewardGiftCoin: Int,
    val isFirst: Int,
    val extend: Extend?
)
