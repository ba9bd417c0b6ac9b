/*
 * Wraps a nullable payload of any type with a nullable integer code.
 */
package com.spring.work2.net

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Res<T>(
    val data: T?,
    val code: Int?
) : Serializable
