/*
 * Event names passed to ReportManager.reportData. The two ad error names are the ones used by
 * reportAdExpress and reportAdReward.
 */
package com.app.bimo.library_common.analysis

/**
 * Each value becomes the Umeng event id and the actionType field of the Umeng map and of any
 * server upload.
 */
object UmEvent {
    /**
     * 打开app
     */
    const val OPEN_APP = "open_app"

    /**
     * 通过push打开
     */
    const val PUSH_CHANNEL = "push_channel"

    /**
     * 打开章节
     */
    const val OPEN_CHANNEL_CHAPTER = "open_channel_chapter"

    /**
     * 打开阅读页
     */
    const val OPEN_CHANNEL_READER = "open_channel_reader"

    /**
     * 弹出对话框
     */
    const val CHANNEL_DIALOG_SHOW = "channel_dialog_show"

    /**
     * 取消对话框
     */
    const val CHANNEL_DIALOG_CANCEL = "channel_dialog_cancel"

    /**
     * 确认对话框
     */
    const val CHANNEL_DIALOG_CONFIRM = "channel_dialog_confirm"

    /**
     * 广告拉取异常
     */
    const val AD_EXPRESS_ERROR = "ad_express_error"
    /**
     * 激励广告异常
     */
    const val AD_REWARD_ERROR = "ad_reward_error"
}
