package com.app.bimo.library_common.model.bean

class AppConfig(
    val adFlowGlobalConfig: AdFlowGlobalConfig? = null,
    val adFlowPositionConfig: AdFlowPositionConfig? = null,
    val functionShowConfig: FunctionShowConfig? = null,
    val giftCoinExpire: String? = null,
    val customerServiceTel: String = "",
    val companyWorkingTime: String? = null,
    /** The server's clock in seconds when it answered. */
    val serverTime: Long = 0
)

/** globalSwitch 1 is on; globalShieldTime in seconds after registration; globalDeliveryMode 1 in order, else random. */
class AdFlowGlobalConfig(val globalSwitch: Int? = null, val globalShieldTime: Int? = null, val globalDeliveryMode: Int? = null)

/** 1 shows the function. */
class FunctionShowConfig(val taskCenterSwitch: Int? = null, val vipSwitch: Int? = null, val bookcoinBalanceSwitch: Int? = null)

/** isUpgrade 1 offers the update; type 2 or 3 shows the dialog; url is the download page. */
class VersionBean(
    val version: String? = null, val isUpgrade: Int? = null, val type: Int? = null,
    val url: String? = null, val content: String? = null
)
