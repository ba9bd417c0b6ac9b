/*
 * Holds one entry's avatar, nickname and withdrawal amount, any of which may be null.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class DanMuItemBean(
    /**
     * 头像
     */
    val avatar: String?,
    /**
     * 昵称
     */
    val nickName: String?,
    /**
     * 提现金额
     */
    val withdrawAmount: Double?
)
