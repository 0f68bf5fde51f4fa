package com.app.bimo.module_charge.model.bean

/** A pay way with its combos. */
data class PayComboBean(val payKey: String, val payName: String?, val icon: String?, val isDefault: Int, val item: List<Item>?)
