/*
 * Fills the success dialog from its arguments: the withdrawn amount, the balance, the fish still
 * needed for the next withdraw and a progress percentage. The attract group shows only when
 * showAttract is set. The continue and close buttons both just dismiss the dialog.
 */
package com.spring.work2.ui.withdraw

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.solroto.base.binding.BindingDialogFragment
import com.spring.work2.databinding.Work2DialogFragmentWithdrawSuccessBinding
import java.text.DecimalFormat

/** Shown after a withdraw succeeds: the amount, the new balance and the way to the next withdraw (arguments set by the withdraw page). */
class Work2WithdrawSuccessDialogFragment : BindingDialogFragment<Work2DialogFragmentWithdrawSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val next = args.getInt("nextWithdrawalFishingNum")
        val current = args.getInt("currentFishingNum")
        // Share of the next threshold already fished: current 30 and next 120 give 30*100/120 =
        // 25. Integer division floors the result, and coerceIn caps counts past the threshold at
        // 100. A next of 0 or less, which includes a missing argument read as 0, counts as 100 so
        // nothing is divided by zero.
        val progress = if (next <= 0) 100 else (current * 100 / next).coerceIn(0, 100)
        binding.tvTitle.text = "提现成功"
        binding.tvReward.text = "${args.getDouble("withdrawAmount")}元"
        // Pattern #0.00 keeps one integer digit and exactly two decimals, so 3.5 shows as 3.50.
        binding.tvDesc.text = "当前余额${DecimalFormat("#0.00").format(args.getDouble("balance"))}元"
        // Floored at 0, so a count past the threshold reads 0 rather than a negative number.
        binding.tvNext.text = "再钓${(next - current).coerceAtLeast(0)}条鱼可再次提现"
        binding.myProgressBar.progress = progress
        binding.tvProgress.text = "$progress%"
        binding.group2.isVisible = args.getBoolean("showAttract")
        binding.tvHongBao.text = "${args.getDouble("attractAmount")}元"
        binding.tvCountdown.visibility = View.GONE
        binding.tvContinue.setOnClickListener { dismissAllowingStateLoss() }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
