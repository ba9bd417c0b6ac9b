/*
 * Wraps one nullable Boolean, so callers must handle true, false and null.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class CollectUnlockBean(
    val ok: Boolean?
)
