/*
 * Key names ReportManager writes into each report's Umeng map and upload.
 */
package com.app.bimo.library_common.analysis

object ParamKey {
    /**
     * 用户id
     */
    const val UUID = "uuid"
    /**
     * 渠道号
     */
    const val ENV = "env"
    const val ACTION_TYPE = "actionType"
    const val VERSION = "version"
}
