/*
 * Lists what the withdraw module gets from the app. The WeChat app id, the balances and the
 * withdraw mode and state come from plain calls. Binding, withdrawing, configs, records, history
 * and account deletion are suspend calls that need a coroutine. The rest are hooks for the
 * module's UI events, plus a container in which the app shows or hides a native ad.
 */
package api

import android.view.ViewGroup
import com.solroto.withdraw.ui.record.WithdrawRecord
import com.solroto.withdraw.ui.withdraw.WithdrawConfig
import com.solroto.withdraw.ui.withdraw.WithdrawResult

/** What the withdraw module asks of the app; the app registers its implementation in sdk.WithdrawSdk. */
interface WithdrawApi {
    fun getWxAppId(): String
    suspend fun bindWechat(code: String): Boolean
    suspend fun withdraw(type: Int, amount: Int): WithdrawResult
    suspend fun withdrawConfigs(): List<WithdrawConfig>
    suspend fun recordList(): List<WithdrawRecord>
    suspend fun withdrawHistory(): List<WithdrawConfig>
    fun withdrawMode(): Int
    fun withdrawState(): Int
    fun withdrawStatus(): Int
    fun coinBalance(): Int
    fun yuanBaoBalance(): Int
    fun onWithdrawError(code: Int)
    fun onWithdrawShow(type: Int)
    fun onWithdrawSubmit(opt_label: String, amount: Long)
    fun onWechatFailClose(code: Int)
    fun onWechatFailTodo(code: Int)
    fun onWechatFailShow(code: Int)
    fun onKnowClick()
    fun onRecordClick()
    fun onWeChatClick()
    fun hideAd(group: ViewGroup)
    fun showNativeAd(group: ViewGroup)
    fun onLogoutApplyClick()
    fun onIssueClick()
    fun onUesClick()
    fun onPrivacyClick()
    fun onVersionClick()
    fun onLogout()
    suspend fun deleteAccount(): Boolean
}
