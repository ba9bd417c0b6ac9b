/*
 * A reward record from the fishing flow in which every field is nullable, and @Keep protects it
 * from code shrinking. It converts to ReceiveRewardBean by copying twelve of its fields.
 */
package com.spring.work2.ui.fish

import androidx.annotation.Keep
import com.spring.work2.net.ReceiveRewardBean

@Keep
data class RewardBean(
    val where: Int?,
    val fishId: Int?,
    val type: Int?,
    val amount: Double?,
    val silverFishNum: Int?,
    val nextWithdrawalFishingNum: Int?,
    val currentFishingNum: Int?,
    val balance: Double?,
    val attractAmount: Double?,
    val icon: String?,
    val buffAmount: Double?,
    val totalFishingNum: Int?,
    val goldFishIcon: String?,
    val remainingHookNum: Int?,
) {
    /**
     * The arguments are positional and leave out where and fishId, so their order must match the
     * ReceiveRewardBean constructor exactly, because adjacent fields of the same type would swap
     * without any error.
     */
    fun toReceiveRewardBean() = ReceiveRewardBean(
        type,
        amount,
        silverFishNum,
        nextWithdrawalFishingNum,
        currentFishingNum,
        balance,
        attractAmount,
        icon,
        buffAmount,
        totalFishingNum,
        goldFishIcon,
        remainingHookNum
    )
}
