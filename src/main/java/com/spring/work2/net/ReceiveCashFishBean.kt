/*
 * Carries type, amount, silver fish count, balance, fishing counts, icon strings and remaining
 * hooks, each nullable.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class ReceiveCashFishBean(
    val type: Int?,
    // 金额
    val amount: Double?,
    // 银鱼数量
    val silverFishNum: Int?,
    // 下一次提现的钓鱼数
    val nextWithdrawalFishingNum: Int?,
    // 余额
    val balance: Double?,
    val attractAmount: Double?,
    // 图标
    val icon: String?,
    // 当前累计钓鱼数
    val totalFishingNum: Int?,
    // 金鱼图标
    val goldFishIcon: String?,
    // 剩余钓鱼次数
    val remainingHookNum: Int?
)
