/*
 * Holds a list of integer tags, a score and an optional risk level.
 */
package cn.solroto.api.third

import androidx.annotation.Keep

@Keep
data class ATDetail(
    val tags: List<Int> = listOf(),
    val score: Int,
    val risk_level: String?,
)
