/*
 * Describes one task entry with nullable fields; countDown alone is var, so it can be changed in
 * place.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class TaskInfoItemBean(
    val id: Int?,
    val type: Int?,
    val title: String?,
    val askTimes: Int?,
    val finishTimes: Int?,
    var countDown: Int?,
    val rewardShow: String?,
    val receiveStatus: Int?
)
