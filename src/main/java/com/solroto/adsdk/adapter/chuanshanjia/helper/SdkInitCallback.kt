/*
 * Receives the TTAdSdk init result. On success it marks CSJAdHelper as initialized before running
 * the caller's callback, so the callback sees the flag already set. On failure it only logs, and
 * the callback never runs.
 */
package com.solroto.adsdk.adapter.chuanshanjia.helper

import app.ad.util.AdUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import ads.util.DebugLog

internal class SdkInitCallback(private val callback: () -> Unit) : TTAdSdk.InitCallback {
    override fun fail(code: Int, msg: String) {
        DebugLog.logDebug(AdUtils.decodeBase64Utf8(""))
    }

    override fun success() {
        CSJAdHelper.initialized = true
        DebugLog.logDebug(AdUtils.decodeBase64Utf8(""))
        callback.invoke()
    }

}
