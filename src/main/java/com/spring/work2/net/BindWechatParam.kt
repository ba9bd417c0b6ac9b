/*
 * Holds one non-null code string; @Keep stops code shrinkers from removing or renaming it.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class BindWechatParam(
    val code: String
)
