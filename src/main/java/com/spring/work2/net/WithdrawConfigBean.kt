/*
 * Describes one withdrawal option: an amount alongside fishing-count, login-day and level values,
 * all nullable.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class WithdrawConfigBean(
    val id: Int?,
    val type: Int?,
    val amount: Double?,
    val fishingNum: Int?,
    val loginDays: Int?,
    val level: Int?,
    val status: Int?
)
