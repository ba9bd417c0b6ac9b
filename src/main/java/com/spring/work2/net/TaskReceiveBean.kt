/*
 * Holds a task claim's nullable reward amount and balance.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class TaskReceiveBean(
    val rewardAmount: Double?,
    val balance: Double?
)
