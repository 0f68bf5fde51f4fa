package com.app.bimo.library_common.ad.core

import android.os.Handler
import android.os.Looper
import com.app.bimo.library_common.helper.AppConfigHelper

fun createHandler() = Handler(Looper.getMainLooper())

/** Reloads after a failed load before it is reported. */
fun createRetryMax() = 2

/** The reward ad's load timeout in ms: inspireLoadingOvertime seconds, 10 s when unset. */
fun createAdLoadTimeout() =
    (AppConfigHelper.appConfig.adFlowPositionConfig?.inspireLoadingOvertime ?: 0).takeIf { it > 0 }?.times(1000L) ?: 10_000L
