/*
 * Carries a code, fishing counts, balance and attractAmount; every field is nullable, so absent
 * values stay null.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class GetWithdrawBean(
    val code: Int?,
    // 下一次提现钓鱼数
    val nextWithdrawalFishingNum: Int?,
    // 当前钓鱼数
    val currentFishingNum: Int?,
    // 余额
    val balance: Double?,
    val attractAmount: Double?,
    // 当前累计钓鱼数
    val totalFishingNum: Int?
)
