/*
 * Carries a report's integer type plus an optional Long adStart value.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class ReportParam(
    val type: Int,
    val adStart: Long?
)
