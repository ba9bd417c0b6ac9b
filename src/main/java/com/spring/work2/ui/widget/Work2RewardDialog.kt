/*
 * Shows the result of one fishing reward (newcomer, cash, silver, gold, extra hook chances or an
 * escaped fish) in a dialog and hands the final balance back through a callback. The companion
 * factories read a server bean, turn null fields into zero or empty values and pass everything to
 * createDialog, which packs the values into the fragment arguments and stores the callback in
 * mCallback. onViewCreated reads those arguments back and picks the title icon, reward text,
 * buttons and analytics events by rewardType. The continue, close and doubled-reward paths all end
 * in dismissAndCallback, which hands the balance field to mCallback before dismissing.
 */
package com.spring.work2.ui.widget

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import cn.ixravan.mad.topon.AdUtils
import com.solroto.adsdk.NativeAdHelper
import com.solroto.base.base.startActivityWithResult
import com.solroto.base.binding.BindingDialogFragment
import com.spring.work2.databinding.Work2DialogFragmentRewardBinding
import com.spring.work2.net.ReceiveCashFishBean
import com.spring.work2.net.ReceiveRewardBean
import com.spring.work2.ui.home.FishRepo
import com.spring.work2.ui.withdraw.Work2WithdrawActivity
import com.spring.work2.utils.WorkVideoManager
import com.who.prcb.lucky.R
import com.ixnovik.vm_action.loading.IActionLoading
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * 现金鱼、金宝鱼、银宝鱼、出钩机会、提现奖励等
 */
class Work2RewardDialog : BindingDialogFragment<Work2DialogFragmentRewardBinding>(),
    IActionLoading {
    /**
     * Timer that hides the loading view after 5 seconds. Each showActionLoading call cancels the
     * old timer and replaces it, so only the newest timer runs.
     */
    private var loadingJob: Job? = null

    /**
     * Starts as the "balance" argument in onViewCreated and is replaced by the server balance
     * after a doubled cash reward. This is the value that mCallback receives.
     */
    var balance: Double = 0.0

    /**
     * rewardType values stored in the arguments. Title icon, reward text, continue button and
     * analytics are all chosen by comparing against them.
     */
    companion object {
        private const val rewardTypeNewer = 0
        private const val rewardTypeMoney = 1
        private const val rewardTypeHongBao = 2
        private const val rewardTypeCount = 3
        private const val rewardTypeSilver = 4
        private const val rewardTypeGold = 5  //提现奖励
        private const val rewardTypeBuff = 6
        private const val rewardTypeRun = 7

        /**
         * 新手奖励
         */
        fun showNewerReward(fragmentManager: FragmentManager, bean: ReceiveCashFishBean, callback: (() -> Unit)?) {
            // currentFishingNum is fixed at 1. The callback starts the balance animation and then
            // calls callback at once, without waiting for the animation to finish.
            val dialog = createDialog(
                rewardTypeNewer, "送你一条超级现金鱼，祝你早日凑够大奖金额！",
                bean.type ?: 0, bean.amount ?: 0.0, bean.silverFishNum ?: 0, bean.nextWithdrawalFishingNum ?: 0, 1,
                bean.balance ?: 0.0, bean.attractAmount ?: 0.0, true,
                true, bean.icon ?: "", 0.0, 0.0, false,
                bean.totalFishingNum ?: 0, bean.goldFishIcon ?: ""
            ) {
                // Animates from the balance before the reward to the balance after it. For
                // example, balance 10.5 and amount 0.3 animate from 10.2 to 10.5.
                val beanBalance = bean.balance ?: 0.0
                val balance = beanBalance - (bean.amount ?: 0.0)
                Work2AnimaDialog.show(fragmentManager, 10, balance, beanBalance)
                callback?.invoke()
            }
            dialog.show(fragmentManager)
        }

        /**
         * 钓银宝鱼 银转金
         */
        fun showSilverReward(fragmentManager: FragmentManager, bean: ReceiveRewardBean, callback: (() -> Unit)?) {
            // The silver result plays no animation: closing it only forwards to the caller's
            // callback.
            val dialog = createDialog(
                rewardTypeSilver, "恭喜获得",
                bean.type ?: 0, bean.amount ?: 0.0, bean.silverFishNum ?: 0, bean.nextWithdrawalFishingNum ?: 0, bean.currentFishingNum ?: 0,
                bean.balance ?: 0.0, bean.attractAmount ?: 0.0, true,
                true, bean.icon ?: "", 0.0, 0.0, false,
                bean.totalFishingNum ?: 0, bean.goldFishIcon ?: ""
            ) {
                callback?.invoke()
            }
            dialog.show(fragmentManager)
        }

        /**
         * 钓现金鱼
         */
        fun showMoneyReward(fragmentManager: FragmentManager, bean: ReceiveRewardBean, callback: (() -> Unit)?) {
            // amountBase is computed with BigDecimal, so amount 0.3 and buff 0.1 give 0.2 rather
            // than 0.19999999999999998. The buff line shows only when buffAmount is above zero.
            val dialog = createDialog(
                rewardTypeMoney, "恭喜获得",
                bean.type ?: 0, bean.amount ?: 0.0, bean.silverFishNum ?: 0, bean.nextWithdrawalFishingNum ?: 0, bean.currentFishingNum ?: 0,
                bean.balance ?: 0.0, bean.attractAmount ?: 0.0, true, true, bean.icon ?: "",
                ((bean.amount ?: 0.0).toBigDecimal() - (bean.buffAmount ?: 0.0).toBigDecimal()).toDouble(), bean.buffAmount ?: 0.0, (bean.buffAmount ?: 0.0) > 0.0,
                bean.totalFishingNum ?: 0, bean.goldFishIcon ?: ""
            ) { balance ->
                val beforeBalance = (bean.balance ?: 0.0) - (bean.amount ?: 0.0)
                // balance is the dialog's field, so after a doubled reward the animation runs from
                // the pre-reward bean balance to the new server balance. The caller's callback
                // goes to Work2AnimaDialog instead of being called here.
                Work2AnimaDialog.show(fragmentManager, 10, beforeBalance, balance, callback)
            }
            dialog.show(fragmentManager)
        }

        /**
         * 钓金宝鱼
         */
        fun showGoldReward(fragmentManager: FragmentManager, bean: ReceiveRewardBean, showClose: Boolean, callback: (() -> Unit)?) {

            // showClose false marks the first-time gold result. It hides the close button, makes
            // the withdraw screen open with showGuide true and switches to the "firsttime"
            // analytics events.
            val dialog = createDialog(
                rewardTypeGold, "恭喜获得",
                bean.type ?: 0, bean.amount ?: 0.0, bean.silverFishNum ?: 0, bean.nextWithdrawalFishingNum ?: 0, bean.currentFishingNum ?: 0,
                bean.balance ?: 0.0, bean.attractAmount ?: 0.0, true, showClose, bean.icon ?: "", 0.0, 0.0, false,
                bean.totalFishingNum ?: 0, bean.goldFishIcon ?: ""
            ) {
                callback?.invoke()
            }
            dialog.show(fragmentManager)
        }

        /**
         * 出钩机会奖励
         */
        fun showCountReward(fragmentManager: FragmentManager, bean: ReceiveRewardBean, callback: (() -> Unit)?) {
            val dialog = createDialog(
                rewardTypeCount, "恭喜获得",
                bean.type ?: 0, bean.amount ?: 0.0, bean.silverFishNum ?: 0, bean.nextWithdrawalFishingNum ?: 0, bean.currentFishingNum ?: 0,
                bean.balance ?: 0.0, bean.attractAmount ?: 0.0, true,
                true, bean.icon ?: "", 0.0, 0.0, false,
                bean.totalFishingNum ?: 0, bean.goldFishIcon ?: ""
            ) {
                // The hook count animates up to remainingHookNum from that value minus the reward.
                // For example, 8 remaining and amount 3.0 give 5 to 8. toInt truncates, so 2.9
                // counts as 2.
                val fromHook = (bean.remainingHookNum ?: 0) - (bean.amount ?: 0.0).toInt()
                val toHook = bean.remainingHookNum ?: 0
                // Built directly with an isHook argument, unlike the balance animations, which go
                // through Work2AnimaDialog.show.
                Work2AnimaDialog().apply {
                    arguments = bundleOf("isHook" to true, "count" to 10, "fromHook" to fromHook, "toHook" to toHook)
                    mCallback = callback
                }.show(fragmentManager)
            }
            dialog.show(fragmentManager)
        }

        /**
         * 鱼儿脱钩
         */
        fun showRunReward(fragmentManager: FragmentManager, bean: ReceiveRewardBean, callback: (() -> Unit)?) {
            // Uses the escape title text and plays no animation: closing only forwards to the
            // callback.
            val dialog = createDialog(
                rewardTypeRun, "很遗憾",
                bean.type ?: 0, bean.amount ?: 0.0, bean.silverFishNum ?: 0, bean.nextWithdrawalFishingNum ?: 0, bean.currentFishingNum ?: 0,
                bean.balance ?: 0.0, bean.attractAmount ?: 0.0, true,
                true, bean.icon ?: "", 0.0, 0.0, false,
                bean.totalFishingNum ?: 0, bean.goldFishIcon ?: ""
            ) {
                callback?.invoke()
            }
            dialog.show(fragmentManager)
        }

        /**
         * 看视频领红包奖励
         */
        fun showHongBaoReward(where: Int, ac: FragmentActivity, iActionLoading: IActionLoading, callback: (() -> Unit)?) {
            // Runs in the activity's lifecycleScope, so the whole flow stops if the activity is
            // destroyed. No reward dialog is shown, only the balance animation.
            ac.lifecycleScope.launch {
                ToastUtils.show(Toast.makeText(ac, "看完视频获得大量红包奖励", Toast.LENGTH_SHORT))
                val videoResult = WorkVideoManager.showRewardVideo(iActionLoading, ac.getString(R.string.ad_hp_video), "shipinhongbao")
                // A result of zero or less ends the flow before any reward request is made, and
                // the callback is not called.
                if (videoResult <= 0) {
                    return@launch
                }
                // A null reward also ends silently, with no toast and no callback.
                val receiveRewardBean = FishRepo.receiveReward(where) ?: return@launch
                val balance = receiveRewardBean.balance ?: 0.0
                val beforeBalance = balance - (receiveRewardBean.amount ?: 0.0)
                Work2AnimaDialog.show(ac.supportFragmentManager, 10, beforeBalance, balance)
                callback?.invoke()
            }
        }

        /**
         * Everything the view needs goes into the arguments, but the callback is kept only in
         * mCallback on this instance.
         */
        fun createDialog(
            rewardType: Int, title: String, type: Int, amount: Double, silverFishNum: Int,
            nextWithdrawalFishingNum: Int, currentFishingNum: Int, balance: Double,
            attractAmount: Double, showAttract: Boolean, showClose: Boolean,
            fishUrl: String, amountBase: Double, amountBuff: Double, showBuff: Boolean,
            totalFishingNum: Int, goldFishIcon: String,
            callback: (balance: Double) -> Unit
        ): Work2RewardDialog {
            val dialog = Work2RewardDialog()
            dialog.arguments = bundleOf(
                "rewardType" to rewardType,
                "title" to title,
                "type" to type,
                "amount" to amount,
                "silverFishNum" to silverFishNum,
                "nextWithdrawalFishingNum" to nextWithdrawalFishingNum,
                "currentFishingNum" to currentFishingNum,
                "balance" to balance,
                "attractAmount" to attractAmount,
                "showAttract" to showAttract,
                "showClose" to showClose,
                "fishUrl" to fishUrl,
                "amountBase" to amountBase,
                "amountBuff" to amountBuff,
                "showBuff" to showBuff,
                "totalFishingNum" to totalFishingNum,
                "goldFishIcon" to goldFishIcon
            )
            dialog.mCallback = callback
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)
        // requireArguments throws if the dialog was created without arguments. Missing keys read
        // as 0, 0.0, null or the given defaults.
        val rewardType = requireArguments().getInt("rewardType")
        val title = requireArguments().getString("title")
        val type = requireArguments().getInt("type")
        val amount = requireArguments().getDouble("amount")
        val silverFishNum = requireArguments().getInt("silverFishNum")
        val nextWithdrawalFishingNum = requireArguments().getInt("nextWithdrawalFishingNum")
        val currentFishingNum = requireArguments().getInt("currentFishingNum")
        balance = requireArguments().getDouble("balance")
        val attractAmount = requireArguments().getDouble("attractAmount")
        val showAttract = requireArguments().getBoolean("showAttract", false)
        // The close button defaults to shown when the key is absent.
        val showClose = requireArguments().getBoolean("showClose", true)
        val fishUrl = requireArguments().getString("fishUrl")
        val amountBase = requireArguments().getDouble("amountBase")
        val amountBuff = requireArguments().getDouble("amountBuff")
        val showBuff = requireArguments().getBoolean("showBuff", false)
        val totalFishingNum = requireArguments().getInt("totalFishingNum")
        val goldFishIcon = requireArguments().getString("goldFishIcon")

        renderingTitleIcon(rewardType, silverFishNum)

        // A silver result with silverFishNum 0 is the case where five silver fish were merged into
        // a gold fish. It shows the exchange group with both fish icons. isInvisible keeps the
        // hidden views' layout space.
        if (rewardType == rewardTypeSilver && silverFishNum == 0) {
            binding.groupExchange.isVisible = true
            binding.ivFish.isInvisible = true
            AdUtils.loadImage(binding.ivFish1, fishUrl)
            AdUtils.loadImage(binding.ivFish2, goldFishIcon)
        } else {
            binding.groupExchange.isInvisible = true
            binding.ivFish.isVisible = true
        }

        binding.tvTitle.text = title
        // ivFish is loaded even in the exchange case, where it stays invisible.
        AdUtils.loadImage(binding.ivFish, fishUrl)
        binding.tvReward.text = when (rewardType) {
            // The hook count is truncated, so amount 3.0 shows as "+3".
            rewardTypeCount -> "+${amount.toInt()}次出钩机会"
            rewardTypeSilver -> {
                if (silverFishNum == 0) {
                    "恭喜你钓到5条银宝鱼，已自动合成1条金宝鱼"
                } else {
                    "银宝鱼+1，当前共有${silverFishNum}条,凑齐5条银宝鱼即可提现"
                }
            }
            rewardTypeGold -> "提现机会+1"
            rewardTypeRun -> "观看广告可以大幅降低鱼儿脱钩概率"
            else -> {
                if (showBuff) {
                    // The buff part is styled from the end of the base part plus its space to the
                    // end of the text. For example, base 0.2 and buff 0.1 give "+0.2元 +0.1元",
                    // styled from index 6, where it is shrunk to 80% and coloured.
                    val ss = "+${amountBase}元 +${amountBuff}元"
                    val span = SpannableString.valueOf(ss)
                    span.setSpan(RelativeSizeSpan(0.8f), "+${amountBase}元 ".length, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(ForegroundColorSpan(-0x9be0), "+${amountBase}元 ".length, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span
                } else {
                    "+${amount}元"
                }
            }
        }

        binding.ivBuff.isVisible = showBuff

        // Fish still needed for the next withdrawal, clamped at zero. For example, next 20 and
        // total 23 show 0, not -3.
        binding.tvDesc.text = ("距离下次提现机会，还差" + (nextWithdrawalFishingNum - totalFishingNum).coerceAtLeast(0) + "条鱼")

        renderingAttract(attractAmount, balance, showAttract)

        // Tracked as click position 2. For a gold result, the withdraw screen opens before this
        // dialog is dismissed, with showGuide set only on the first-time result.
        binding.tvContinue.setOnClickListener {
            clickEvent(rewardType, 2L, showClose)
            if(rewardType ==rewardTypeGold) {
                //提现
                val intent = Intent(activity, Work2WithdrawActivity::class.java)
                intent.putExtras(bundleOf("showGuide" to !showClose))
                startActivityWithResult(intent, null)
            }
            dismissAndCallback()
        }

        binding.tvContinue.text = if(rewardType == rewardTypeGold) "前去提现" else "继续钓鱼"

        // Only the cash reward offers doubling. Its continue button then loses its background and
        // turns into a plain text link.
        if (rewardType == rewardTypeMoney) {
            binding.tvDouble.isVisible = true
            binding.tvDouble.setOnClickListener {
                clickEvent(rewardType, 1L, showClose)
                // Runs in the view's lifecycle scope, so it is cancelled if the dialog's view is
                // destroyed while the video or request is pending.
                viewLifecycleOwner.lifecycleScope.launch {
                    val videoResult = WorkVideoManager.showRewardVideo(this@Work2RewardDialog, getString(R.string.ad_hp_video), "jieguoyefanbei")
                    if (videoResult <= 0) {
                        return@launch
                    }
                    // The loader appears only after the video has finished, while reward type 3 is
                    // requested.
                    showActionLoading()
                    val receiveRewardBean = FishRepo.receiveReward(3)
                    delay(200) //显示Loading效果
                    hideActionLoading()
                    // On failure the dialog stays open after the toast, so the user can still
                    // continue or close with the original balance.
                    if (receiveRewardBean == null) {
                        ToastUtils.show(Toast.makeText(requireContext(), "抱歉出错了，请稍后再试", Toast.LENGTH_SHORT))
                        return@launch
                    }
                    // The server balance replaces the original one, so mCallback and the follow-up
                    // animation see the doubled total.
                    balance = receiveRewardBean.balance ?: 0.0
                    dismissAndCallback()
                }
            }
            binding.tvContinue.setBackgroundResource(0)
            binding.tvContinue.setTextColor(-0xcccccd)
        } else {
            binding.tvDouble.isVisible = false
            binding.tvContinue.setBackgroundResource(R.drawable.__work2_dialog_bg_1)
            binding.tvContinue.setTextColor(Color.WHITE)
        }

        // The callback fires before the close click (position 3) is tracked.
        binding.ivClose.setOnClickListener {
            dismissAndCallback()
            clickEvent(rewardType, 3L, showClose)
        }

        // The close button is made visible here only when showClose is true.
        if (showClose) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.ivClose.isVisible = true
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            binding.tvContinue.isVisible = true
        }

        // A native ad from the ad_app_back resource fills adContainer below the reward.
        NativeAdHelper.loadNativeAdFromRes(binding.adContainer, R.string.ad_app_back)

        // The show event is reported once all views are set up.
        showEvent(rewardType, showClose, silverFishNum)
    }



    /**
     * Set only through createDialog. Because it is not part of the arguments, a dialog the system
     * recreates has no callback.
     */
    private var mCallback: ((balance: Double) -> Unit)? = null

    /**
     * The callback runs before dismissal and gets the current balance. dismissAllowingStateLoss
     * lets this run even after the host has saved its state.
     */
    private fun dismissAndCallback() {
        mCallback?.invoke(balance)
        dismissAllowingStateLoss()
    }

    /**
     * Progress is balance divided by attractAmount, clamped to 0 to 100. For example, balance 12
     * and attract 20 give 60%, while an attract amount of 0 shows 100%. The remaining amount, 8 in
     * that example, is shown as "8.00".
     */
    private fun renderingAttract(attractAmount: Double, balance: Double, showAttract: Boolean) {
        binding.group2.isVisible = showAttract
        binding.tvHongBao.text = "${attractAmount}元"
        val progress = ((if (attractAmount > 0) {
            balance / attractAmount
        } else {
            1.0
        }).coerceIn(0.0, 1.0) * 100).toInt()
        binding.tvProgress.text = "$progress%"
        binding.myProgressBar.progress = progress
        var diff = attractAmount - balance
        if (diff < 0) {
            diff = 0.0
        }
        val format = DecimalFormat("#0.00").format(diff)
        val source = ("再赚" + format + "元，可提现" + attractAmount + "元")
        // Both highlighted strings are the same ones used to build source, so each appears in the
        // text being coloured.
        val targets = listOf(format.toString(), attractAmount.toString())
        binding.tvNext.text = SpannableString.valueOf(source).apply {
            for (target in targets) {
                app.lifecycle.SdkUtils.setForegroundColor(this, target, -0x88d96)
            }
        }
    }

    /**
     * 设置标题图标
     */
    private fun renderingTitleIcon(rewardType: Int, silverFishNum: Int) {
        // Types without an entry get resource 0, which leaves ivTitle with no image.
        val resourceId = when (rewardType) {
            rewardTypeSilver -> {
                if (silverFishNum == 0) {
                    R.drawable.__work2_dialog_ic_title4
                } else {
                    R.drawable.__work2_dialog_ic_title7
                }
            }
            rewardTypeGold -> R.drawable.__work2_dialog_ic_title4
            rewardTypeMoney -> R.drawable.__work2_dialog_ic_title6
            rewardTypeCount -> R.drawable.__work2_dialog_ic_title2
            rewardTypeRun -> R.drawable.__work2_dialog_ic_title8
            rewardTypeNewer -> R.drawable.__work2_dialog_ic_title3
            else -> 0
        }
        binding.ivTitle.setImageResource(resourceId)
    }

    /**
     * 显示剩余倒计时秒数
     */
    private fun setCountDownTime(seconds: Int) {
        binding.tvCountdown.text = "${(3 - seconds).coerceAtLeast(0)}s"
    }

    /**
     * 上报弹框事件
     */
    private fun showEvent(rewardType: Int, showClose: Boolean, silverFishNum: Int) {
        // Count-reward dialogs report no show event. A gold result reports a different event
        // depending on whether it is the first-time one.
        when (rewardType) {
            rewardTypeSilver -> {
                if (silverFishNum == 0) {
                    AdUtils.trackEvent("fivetoone_show", 1L)
                } else {
                    AdUtils.trackEvent("yuanbaofish_result", 1L)
                }
            }
            rewardTypeGold -> {
                if (showClose) {
                    AdUtils.trackEvent("yuanbaofish_result", 0L)
                }else {
                    AdUtils.trackEvent("yuanbaofish_result_firsttime")
                }
            }
            rewardTypeMoney -> AdUtils.trackEvent("moneyfish_result")
            rewardTypeNewer -> AdUtils.trackEvent("welcome")
            rewardTypeRun -> AdUtils.trackEvent("escape_result")
        }
    }

    /**
     * 上报点击事件
     */
    private fun clickEvent(rewardType: Int, position: Long, showClose: Boolean) {
        // Positions are 1 for double, 2 for continue and 3 for close. Count and escape dialogs
        // report no clicks, and the first-time gold click is reported without a position.
        when (rewardType) {
            rewardTypeSilver -> AdUtils.trackClickEvent("yuanbaofish_result_button", position)
            rewardTypeGold -> {
                if (showClose) {
                    AdUtils.trackClickEvent("yuanbaofish_result_button", position)
                }else {
                    AdUtils.trackClickEvent("yuanbaofish_result_firsttime_button")
                }
            }
            rewardTypeMoney -> AdUtils.trackClickEvent("moneyfish_result_button",position)
            rewardTypeNewer -> AdUtils.trackClickEvent("welcome_button",position)
        }
    }

    /**
     * The loading view is forced closed after 5 seconds if hideActionLoading is not called first.
     */
    override fun showActionLoading() {
        binding.loading.isVisible = true
        loadingJob?.cancel()
        loadingJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            hideActionLoading()
        }
    }

    override fun interceptBack(): Boolean {
        return true
    }

    /**
     * The pending 5-second timer is left running. When it fires it only hides the view again.
     */
    override fun hideActionLoading() {
        binding.loading.isGone = true
    }


}
