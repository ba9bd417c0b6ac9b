/*
 * Holds the access token, identifiers and isNew flag returned for a device; any field may be null.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class RegisterDeviceBean(
    val accessToken: String?,
    val hashId: String?,
    val isNew: Int?,
    val userId: Int?
)
