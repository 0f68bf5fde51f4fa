package com.app.bimo.library_common.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys missing from the JSON. A key sent as null still overwrites its default with
 * null, so readers must handle null. Adding a parameter without a default makes Gson skip the
 * defaults entirely.
 */
data class AdFlowPositionConfig(

    // 配置诱唤时间间隔(秒) 非必传 默认0
    @SerializedName("evokeIntervalTime")
    val evokeIntervalTime: Int? = 0,

    // 配置 普通弹窗类型  非必传 默认1
    @SerializedName("readPopupType")
    val readPopupType: Int? = 1,

    // 配置 无网络兜底   非必传  默认2
    @SerializedName("readPopupNoNetwork")
    val readPopupNoNetwork: Int? = 2,

    // 配置 普通弹窗间隔时间(小时) 非必传 默认0
    @SerializedName("readPopupIntervalTime")
    val readPopupIntervalTime: Int? = 0,

    // 配置 内部广告间隔页数(页数) 非必传 默认0
    @SerializedName("readInnerIntervalPage")
    val readInnerIntervalPage: Int? = 0,

    //配置 内部广告高度(单位dp)   非必传 默认320dp
    @SerializedName("readInnerHeight")
    val readInnerHeight: Int? = 320,

    // 阅读器中部广告 配置 间隔页数(单位页) 非必传 默认0
    @SerializedName("readPageIntervalPage")
    val readPageIntervalPage: Int? = 0,

    //激励加载超时时间(单位秒) 非必传 默认0
    @SerializedName("inspireLoadingOvertime")
    val inspireLoadingOvertime: Int? = 0,

    //配置 阅读器下方广告刷新时间(秒)  非必传 默认0
    @SerializedName("readBottomRefreshTime")
    val readBottomRefreshTime: Int? = 0,

    //配置 插屏广告刷新时间(单位秒) 非必传 默认0
    @SerializedName("readAdRefreshTime")
    val readAdRefreshTime: Int? = 0,

    //隐藏广告按钮开关 非必传 默认2
    @SerializedName("hideAdButtonSwitch")
    val hideAdButtonSwitch: Int? = 2,

    //隐藏广告按钮每日点击次数 非必传 默认0
    @SerializedName("hideAdDailyLimit")
    val hideAdDailyLimit: Int? = 0,

    //隐藏广告按钮有效时长(单位:秒) 非必传 默认1800秒
    @SerializedName("hideAdUsefulTime")
    val hideAdUsefulTime: Int? = 1800,

    //屏蔽投放广告时间(单位：秒) 非必传 默认0秒
    @SerializedName("appPushAdDelayTime")
    val appPushAdDelayTime: Int? = 0,
)
