/*
 * Holds one user's id, avatar, nickname and status; every field is nullable.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
    val userId: Int?,
    val avatar: String?,
    val nickName: String?,
    val status: Int?
)
