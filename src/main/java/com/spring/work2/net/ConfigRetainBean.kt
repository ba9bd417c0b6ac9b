/*
 * Holds nullable Double amounts, with the start and end times kept as plain strings.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class ConfigRetainBean(
    val withdrawAmount: Double?,
    val startTime: String?,
    val endTime: String?,
    val tomorrowIncome: Double?
)
