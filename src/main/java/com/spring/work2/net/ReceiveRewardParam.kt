/*
 * Carries only the integer reward type sent with a reward claim.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class ReceiveRewardParam(
    val type: Int,
)
