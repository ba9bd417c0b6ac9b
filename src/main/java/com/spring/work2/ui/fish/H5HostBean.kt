/*
 * Holds one host string, and @Keep preserves the class under code shrinking.
 */
package com.spring.work2.ui.fish

import androidx.annotation.Keep

@Keep
data class H5HostBean(
    val host: String,
)
