/*
 * Holds the nullable result of a reward claim, with the amounts, fishing counters, balance and
 * icons; any field may be absent.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class ReceiveRewardBean(
    val type: Int?,
    val amount: Double?,//获得的金额
    val silverFishNum: Int?,
    val nextWithdrawalFishingNum: Int?,
    val currentFishingNum: Int?,
    val balance: Double?,
    val attractAmount: Double?,
    val icon: String?,
    val buffAmount: Double?,
    val totalFishingNum: Int?,//累计钓鱼次数
    val goldFishIcon: String?,
    val remainingHookNum: Int?
)
