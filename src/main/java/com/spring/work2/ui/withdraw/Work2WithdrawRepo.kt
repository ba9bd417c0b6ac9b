/*
 * Fetches withdrawal data from the work API for the withdraw screen. It sends a withdrawal request
 * for one item, turns the withdrawal history into display records, and builds the page model from
 * the wallet and cached user info. Record and wallet calls go through launcherApiEnsureLogin, and
 * a null result from it is treated as empty. withdrawPageData refreshes user info before it reads
 * any WorkCache field, so the avatar and name come from that refresh.
 */
package com.spring.work2.ui.withdraw

import com.solroto.withdraw.ui.record.WithdrawRecord
import cn.solroto.api.ApiManager
import com.spring.work2.net.GetWithdrawBean
import com.spring.work2.net.GetWithdrawParam
import com.spring.work2.net.Res
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.ui.login.LoginRepo
import com.spring.work2.utils.GlobalLiveData
import com.spring.work2.utils.WorkCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

object Work2WithdrawRepo {

    suspend fun getWithdraw(withdrawItemData: Work2WithdrawItemData): Res<GetWithdrawBean> {
        return try {
            val udid = ApiManager.getStoredString()
            getWorkApi().getWithdraw(
                GetWithdrawParam(
                    id = withdrawItemData.id,
                    atk = udid
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
            // failed Res.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Any failure but a cancellation, including getting the udid, comes back as Res with
            // null data and 0 instead of throwing.
            Res(null, 0)
        }
    }

    suspend fun recordList(): List<WithdrawRecord> {
        val result = launcherApiEnsureLogin { getWorkApi().getWithdrawRecords() }
        // A null result from launcherApiEnsureLogin gives an empty record list, not an error.
        val list = result ?: emptyList()
        return list.map { bean ->
            val time = bean.createdAt?.let {
                // A createdAt that cannot be parsed becomes 0L, the epoch. A missing createdAt
                // becomes the current time instead.
                try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time ?: 0L
                } catch (e: Exception) {
                    0L
                }
            } ?: System.currentTimeMillis()
            // ARGB color of the status text
            val statusColor = when (bean.status) {
                // Only status 2 and status 4 get their own colors; every other status, including
                // null, uses the last color.
                2 -> -12341418
                4 -> -5460820
                else -> -11875115
            }
            // The title is the amount's Double text, so 0.3 shows as "0.3" and a null amount shows
            // as "0.0". The type is always 1.
            WithdrawRecord(
                title = (bean.withdrawalAmount ?: 0.0).toString(),
                time = time,
                timeFormat = android.text.format.DateFormat.format(
                    "yyyy/MM/dd HH:mm:ss",
                    Date(time)
                ).toString(),
                status = bean.statusStr(),
                statueColor = statusColor,
                type = 1
            )
        }
    }

    suspend fun withdrawPageData(selectWithdraw: Work2WithdrawItemData?): Work2WithdrawPageData {
        LoginRepo.refreshUserInfo()
        val wallet = launcherApiEnsureLogin { getWorkApi().getMyWallet() }
        val balanceText = wallet?.balance?.run {
            val balance = toDouble()
            // The values are compared as numbers. A cached "1.50" and a wallet 1.5 count as equal,
            // so nothing is posted, but the returned text is still "1.5".
            if (WorkCache.balance.toDouble() != balance) {
                WorkCache.balance = balance.toString()
                GlobalLiveData.balanceLiveData.postValue(balance)
            }
            balance.toString()
        } ?: WorkCache.balance
        val avatar = if (WorkCache.isLogin()) WorkCache.avatar else ""
        val userId = WorkCache.userId.toString()
        val userName = if (WorkCache.isLogin()) WorkCache.nickName else "未登录"
        val level = wallet?.currentLevel ?: 0
        val nextCashNum = wallet?.withdrawNum ?: 0
        val nextFishNum = wallet?.nextWithdrawalFishingNum ?: 0
        val currentFishNum = wallet?.currentFishingNum ?: 0
        val tips = "1、由于微信提现支付需要实名制，非实名用户账号无法支持提现，请务必将提现的微信号进行实名认证；\n" +
                "\n" +
                "2、若提现没有及时到账，别担心，可能会有延迟；现金需要审核，审核时长最多36小时，请耐心等待；\n" +
                "\n" +
                "3、0.3元有多次提现机会，部分大额提现次数有限，先到先得，要加油哦~\n" +
                "\n" +
                "4、用户达成提现要求即可提现到账，为保障全体用户利益，对有作弊嫌疑的用户，需经过好友验证才可全部提现，否则仅可提现部分金额；\n" +
                "\n" +
                "5、本产品保留最终解释权，若发现用户有恶意作弊行为，一律封禁账号并扣除账户所有余额。"
        val loginDays = wallet?.currentLoginDays ?: 0
        val goldFishNum = wallet?.goldFishNum ?: 0
        val allFishNum = wallet?.totalFishingNum ?: 0
        val list = wallet?.configList ?: emptyList()
        val withdrawList = list.map {
            Work2WithdrawItemData(
                bean = it,
                isCheck = false
            )
        }
        // The earlier selection stays checked only if its id is still in the list and that item is
        // withdrawable.
        if (selectWithdraw != null) {
            withdrawList.firstOrNull { it.id == selectWithdraw.id }
                ?.run {
                    if (this.isWithdrawable) isCheck = true
                }
        }
        // If nothing is checked, the last item is checked when it is withdrawable. Otherwise no
        // item is selected.
        if (withdrawList.firstOrNull { it.isCheck } == null) {
            withdrawList.lastOrNull()?.run {
                if (this.isWithdrawable) isCheck = true
            }
        }

        // The balance is passed as a Double parsed from either the wallet text or the cached text.
        return Work2WithdrawPageData(
            avatar,
            userId,
            level,
            userName,
            balanceText.toDouble(),
            nextCashNum,
            nextFishNum,
            currentFishNum,
            tips, loginDays, goldFishNum, allFishNum, withdrawList.toMutableList()
        )
    }
}
