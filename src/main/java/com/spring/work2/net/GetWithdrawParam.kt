/*
 * Request parameters: a required id plus an optional atk that defaults to null.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class GetWithdrawParam(
    val id: Int,
    val atk: String? = null
)
