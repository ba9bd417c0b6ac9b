/*
 * Describes one collectible entry: an id, display texts, an icon, a count and two unlock codes,
 * all nullable.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class CollectFishBean(
    val fishId: Int?,
    val name: String?,
    val icon: String?,
    val description: String?,
    val toast: String?,
    val num: Int?,
    val unlockType: Int?,
    val unlockStatus: Int?
)
