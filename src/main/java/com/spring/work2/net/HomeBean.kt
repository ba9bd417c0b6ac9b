/*
 * Holds balance, fishing and hook counts, addHookAdStatus and gold fish count; every field is
 * nullable.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class HomeBean(
    // 余额
    val balance: Double?,
    // 钓鱼总数
    val totalFishingNum: Int?,
    // 下一次奖励的钓鱼数
    val rewardFishingNum: Int?,
    // 剩余钓鱼次数
    val remainingHookNum: Int?,
    val addHookAdStatus: Int?,
    // 黄金鱼数量
    val goldFishNum: Int?
)
