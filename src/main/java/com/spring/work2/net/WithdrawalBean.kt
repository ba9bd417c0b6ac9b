/*
 * Groups a balance, withdrawal counts, the current fishing, login-day and level figures, and the
 * withdrawal options.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class WithdrawalBean(
    val balance: Double?,
    val withdrawNum: Int?,
    val nextWithdrawalFishingNum: Int?,
    val currentFishingNum: Int?,
    val currentLoginDays: Int?,
    val currentLevel: Int?,
    val goldFishNum: Int?,
    val totalFishingNum: Int?,
    val configList: List<WithdrawConfigBean>?
)
