/*
 * Groups current and total counts, a button text and a nullable list of CollectFishBean entries.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class CollectInfoBean(
    val currentNum: Int?,
    val totalNum: Int?,
    val button: String?,
    val list: List<CollectFishBean>?,
)
