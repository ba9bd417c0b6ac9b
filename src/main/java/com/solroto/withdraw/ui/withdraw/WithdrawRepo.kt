/*
 * Wraps WithdrawSdk.api for the withdraw screen: it loads options or history, submits a withdrawal
 * and reports a submitted one, and maps a status code to a display string. Each call reads
 * WithdrawSdk.api again and throws an Exception if it is null.
 */
package com.solroto.withdraw.ui.withdraw

import sdk.WithdrawSdk
import common.formatHours
import common.formatMinutes
import app.ad.util.AdUtils

internal object WithdrawRepo {

    suspend fun getWithdraw(item: WithdrawConfig, type: Int, index: Int): WithdrawResult {
        val api = WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))
        val result = api.withdraw(item.type, item.amount)
        // Only a Submitted result is reported; opt_label is the 1-based position, so index 2 gives
        // "3".
        if (result == WithdrawResult.Submitted) {
            val count = (index + 1).toString()
            // Dividing by 100.0 and multiplying back returns the same amount as a Long, for
            // example 250 gives 2.5 and then 250.
            val value = ((item.amount / 100.0) * 100).toLong()
            // The api is read again after the suspending withdraw call.
            val reportApi = WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))
            reportApi.onWithdrawSubmit(opt_label = count, amount = value)
        }
        return result
    }

    fun formatStatus(status: Int, total: Int, count: Int, seconds: Int): String {
        return when (status) {
            4030016 -> {
                AdUtils.decodeBase64Utf8("")
            }
            4030017 -> {
                AdUtils.decodeBase64Utf8("") + count + "/" + total
            }
            4030018 -> {
                AdUtils.decodeBase64Utf8("") + count + "/" + total
            }
            4030019 -> {
                // The seconds are widened to Long before multiplying, so large values do not
                // overflow an Int.
                val millisecond = seconds * 1000L
                buildString {
                    append(AdUtils.decodeBase64Utf8(""))
                    append(millisecond.formatHours()).append(':')
                    append(millisecond.formatMinutes()).append(':')
                    // Seconds within the minute, for example 3725 s gives 3,725,000 ms, modulo
                    // 60,000 is 5,000, so "05" is shown.
                    val second = (millisecond % (60 * 1000) / 1000)
                    append(
                            when {
                                second <= 0 -> "0" + "0"
                                second < 10L -> "0" + second.toString()
                                second >= 59L -> 59L.toString()
                                else -> second.toString()
                            }
                    )
                }
            }
            4030020 -> {
                AdUtils.decodeBase64Utf8("")
            }
            else -> AdUtils.decodeBase64Utf8("") + count + "/" + total
        }
    }

    /**
     * A type of 0 loads the withdraw options, and any other value loads the history.
     */
    suspend fun withdrawList(type: Int): List<WithdrawConfig> {
        val ret = when (type) {
            0 -> {
                val api = WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))
                api.withdrawConfigs()
            }
            else -> {
                val api = WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))
                api.withdrawHistory()
            }
        }
        // Ensures a non-empty list has a selection: if no item is enabled, the first one is. An
        // empty list is returned unchanged.
        if (ret.none { it.enabled }) {
            ret.firstOrNull()?.enabled = true
        }
        return ret
    }
}
