/*
 * Holds a nullable type code, a title, a Double balance and an Int withdraw count.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class ConfigNoticeBean(
    val type: Int?,
    val title: String?,
    val balance: Double?,
    val withdrawNum: Int?
)
