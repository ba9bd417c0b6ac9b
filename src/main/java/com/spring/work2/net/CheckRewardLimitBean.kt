/*
 * Pairs two nullable Int values for the coin and video limits, and either may be null.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class CheckRewardLimitBean(
    val reach_coin_limit: Int?,
    val reach_video_limit: Int?
)
