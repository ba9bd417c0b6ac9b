/*
 * Carries a single nullable boolean flag, so a missing value stays distinguishable from false.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OkBean(
  val ok: Boolean?,
) : Serializable
