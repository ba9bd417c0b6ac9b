/*
 * Implements WithdrawApi so the shared withdraw module can reach this app's login, wallet and
 * record repositories, its cached balance and status, analytics and native ads. Withdraw requests
 * from the module arrive as a type and an amount in fen. withdraw reloads the wallet, matches a
 * server config to them and submits it through Work2WithdrawRepo. Many of the other callbacks only
 * log analytics events.
 */
package com.spring.work2.ui.withdraw

import android.view.ViewGroup
import ads.util.AppContext
import api.WithdrawApi
import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import cn.ixravan.mad.topon.AdUtils
import com.solroto.adsdk.NativeAdHelper
import com.solroto.withdraw.ui.withdraw.WithdrawConfig
import com.solroto.withdraw.ui.withdraw.WithdrawResult
import com.spring.work2.net.WithdrawConfigBean
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.spring.work2.ui.login.LoginRepo
import com.spring.work2.utils.WorkCache
import com.who.prcb.lucky.R
import kotlin.math.roundToInt

object Work2WithdrawProvider : WithdrawApi {
    override fun getWxAppId(): String {
        return AppContext.application.getString(R.string.WX_APP_ID)
    }

    /**
     * Returns the repository's result unchanged, and sends a tracking event only when binding
     * succeeded.
     */
    override suspend fun bindWechat(code: String): Boolean {
        val result = LoginRepo.bindWechat(code)
        if (result) {
            val extra = TrackEventParam.OptExtra(System.currentTimeMillis())
            TrackHelper.trackEvent(TrackEventParam(app.ad.util.AdUtils.decodeBase64Utf8(""), app.ad.util.AdUtils.decodeBase64Utf8(""), app.ad.util.AdUtils.decodeBase64Utf8(""), 1, extra))
        }
        return result
    }

    // The module's amounts are in fen; the server's withdraw configs carry yuan and an id.
    private fun fen(bean: WithdrawConfigBean) = ((bean.amount ?: .0) * 100).roundToInt()

    /**
     * Matches on config type (null read as 0) and on the config amount converted to fen, so type 1
     * with amount 30 matches a config of 0.3. A null wallet or no match returns a Message result
     * without submitting anything.
     */
    override suspend fun withdraw(type: Int, amount: Int): WithdrawResult {
        val bean = launcherApiEnsureLogin { getWorkApi().getMyWallet() }?.configList
            ?.firstOrNull { (it.type ?: 0) == type && fen(it) == amount }
            ?: return WithdrawResult.Message("接口未实现")
        // The item is built already checked for the repository call. Any non-null data counts as
        // submitted; otherwise the server code (0 if null) goes into Detail.
        val res = Work2WithdrawRepo.getWithdraw(Work2WithdrawItemData(bean, true))
        return if (res.data != null) WithdrawResult.Submitted else WithdrawResult.Detail(res.code ?: 0, 0, 0, 0)
    }

    /**
     * Loads page data with a null argument and converts each card to fen, reading a null type or
     * status as 0.
     */
    override suspend fun withdrawConfigs() = Work2WithdrawRepo.withdrawPageData(null).list.map {
        WithdrawConfig(type = it.bean.type ?: 0, amount = fen(it.bean), status = it.bean.status ?: 0)
    }

    /**
     * Scales the cached balance by 10000 and rounds, so a balance of 0.25 reports 2500.
     */
    override fun coinBalance() = (WorkCache.balance.toDouble() * 10000).roundToInt()

    override fun yuanBaoBalance() = 0

    override suspend fun recordList() = Work2WithdrawRepo.recordList()

    override suspend fun withdrawHistory() = listOf<WithdrawConfig>()

    override fun withdrawMode() = 0

    override fun withdrawState() = WorkCache.status

    override fun withdrawStatus(): Int {
        app.ad.util.AdUtils.decodeBase64Utf8("")
        return 0
    }

    override fun onWithdrawError(code: Int) {
        app.ad.util.AdUtils.decodeBase64Utf8("")
    }

    override fun onWithdrawShow(type: Int) {
        // 提现展示
        AdUtils.trackEventWithDefaults("my_withdraw_deposit_show")
    }

    /**
     * Sends two events: a named one, and a withdraw/submit event that carries the label and
     * amount.
     */
    override fun onWithdrawSubmit(opt_label: String, amount: Long) {
        AdUtils.trackEvent("my_withdraw_deposit_wx")
        TrackHelper.trackEvent(TrackEventParam("withdraw", "submit", opt_label, amount, TrackEventParam.OptExtra(System.currentTimeMillis())))
    }

    /**
     * The three WeChat failure hooks ignore code 0, and only the show hook records the code itself
     * as the event value.
     */
    override fun onWechatFailClose(code: Int) {
        if (code != 0) {
            AdUtils.trackEvent("my_withdraw_deposit_wx_fail_close")
        }
    }

    override fun onWechatFailTodo(code: Int) {
        if (code != 0) {
            AdUtils.trackEvent("my_withdraw_deposit_wx_fail_todo")
        }
    }

    override fun onWechatFailShow(code: Int) {
        if (code != 0) {
            TrackHelper.trackEvent(TrackEventParam("component", "show", "my_withdraw_deposit_wx_fail", code.toLong(), TrackEventParam.OptExtra(System.currentTimeMillis())))
        }
    }

    override fun onKnowClick() {
        // 知道啦
        AdUtils.trackEvent("my_withdraw_deposit_know")
    }

    override fun onRecordClick() {
        // 提现记录
        AdUtils.trackEvent("my_withdraw_deposit_record")
    }

    override fun onWeChatClick() {
        // 点击微信
        AdUtils.trackEvent("my_withdraw_deposit_WeChat")
    }

    override fun hideAd(group: ViewGroup) {}

    override fun showNativeAd(group: ViewGroup) {
        // Fills the given container with a native ad for the slot named by this string resource.
        NativeAdHelper.loadNativeAdFromRes(group, R.string.ad_wifi_setting)
    }

    override fun onLogoutApplyClick() {
        // 申请注销
        AdUtils.trackEvent("my_set_logout_apply_for")
    }

    override fun onIssueClick() {
        // 问题反馈
        AdUtils.trackEvent("my_set_issue")
    }

    override fun onUesClick() {
        // 用户协议
        AdUtils.trackEvent("my_set_ues")
    }

    override fun onPrivacyClick() {
        // 隐私政策
        AdUtils.trackEvent("my_set_privacy")
    }

    override fun onVersionClick() {
        // 版本更新
        AdUtils.trackEvent("my_set_versions")
    }

    override fun onLogout() {
        // 退出登录
        AdUtils.trackEvent("my_set_logout")

    }

    /**
     * Returns whatever LoginRepo.delete reports, and sends no tracking event here.
     */
    override suspend fun deleteAccount(): Boolean {
        return LoginRepo.delete()
    }
}
