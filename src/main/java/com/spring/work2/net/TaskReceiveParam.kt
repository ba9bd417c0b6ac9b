/*
 * Carries only the integer task id sent with a task claim.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class TaskReceiveParam(
    val id: Int,
)
