/*
 * Holds one withdrawal record and turns its status code into a label.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class MyWithdrawalRecordBean(
    val withdrawalAmount: Double?,
    // 提现状态：2:打款成功; 4:审核不通过; 其他:审核中
    val status: Int?,
    val createdAt: String?
) {
    // 状态
    fun statusStr(): String {
        // A null status, like any code other than 2 or 4, falls through to 审核中.
        if (status == 2) {
            return "打款成功"
        } else if (status == 4) {
            return "审核不通过"
        }
        return "审核中"
    }
}
