/*
 * Carries one non-null Int fishId, the same key type as CollectFishBean.fishId.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class CollectUnlockParam(
    val fishId: Int
)
