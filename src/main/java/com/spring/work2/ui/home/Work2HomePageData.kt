/*
 * Values for the fishing home page, with each field described in its inline comment.
 */
package com.spring.work2.ui.home

data class Work2HomePageData(
    val balance: Double, // 余额
    val totalFishingNum: Int, // 总钓鱼次数
    val rewardFishingNum: Int, // 可领取钓鱼次数
    val remainingHookNum: Int, // 剩余鱼钩
    val addHookAdStatus: Int, // 加钩广告状态
    val goldFishNum: Int, // 金色鱼数量
)

typealias HomePageData = Work2HomePageData
