/*
 * Shows the result of a withdrawal request in a dialog, using a result code and three timing
 * values read from the fragment arguments. A code of 0 shows the success image and texts. Any
 * other code shows the failure image and a detail line built by WithdrawRepo.formatStatus. In both
 * cases the action button reports the code to WithdrawSdk.api, closes the dialog through
 * prepareDismiss and finishes the host activity. Each SDK call throws if WithdrawSdk.api is null.
 */
package com.solroto.withdraw.ui.withdraw

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solroto.base.binding.BindingDialogFragment
import com.solroto.withdraw.databinding.WithdrawDialogFragmentDetailBinding
import com.who.prcb.lucky.R
import sdk.WithdrawSdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ad.util.AdUtils

class WithdrawDetailDialogFragment : BindingDialogFragment<WithdrawDialogFragmentDetailBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)

        // Each value falls back to 0 when its argument is absent, so a missing code takes the
        // success branch.
        val code = requireArguments().getInt(AdUtils.decodeBase64Utf8(""), 0)
        val askTime = requireArguments().getInt(AdUtils.decodeBase64Utf8(""), 0)
        val finishTime = requireArguments().getInt(AdUtils.decodeBase64Utf8(""), 0)
        val leftSec = requireArguments().getInt(AdUtils.decodeBase64Utf8(""), 0)

        if (code == 0) {
            binding.iv.setImageResource(R.mipmap.__withdraw_submit_success)
            binding.tvStatus.text = AdUtils.decodeBase64Utf8("")
            binding.tvDetail.text = AdUtils.decodeBase64Utf8("")
            binding.tvGo.text = AdUtils.decodeBase64Utf8("")
            // click handler for the action button
            setClickListener(binding.tvGo) {
                (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onWithdrawError(code)
                prepareDismiss(code)
                requireActivity().finish()
            }

        } else {
            binding.iv.setImageResource(R.mipmap.__withdraw_submit_failed)
            binding.tvStatus.text = AdUtils.decodeBase64Utf8("")
            binding.tvDetail.text = WithdrawRepo.formatStatus(code, askTime, finishTime, leftSec)
            if (code == 4030019) {
                lifecycleScope.launch { // 每秒运行一次的定时器
                    // The countdown waits one second, then redraws the detail each second with the
                    // decremented value until it reaches 0; for example, leftSec 3 renders 2, 1,
                    // then 0.
                    var sec = leftSec
                    delay(1000L)
                    while (sec > 0) {
                        --sec
                        binding.tvDetail.text = WithdrawRepo.formatStatus(code, askTime, finishTime, sec)
                        delay(1000L)
                    }
                }
            }

            binding.tvGo.text = AdUtils.decodeBase64Utf8("")
            // click handler for the action button
            setClickListener(binding.tvGo) {
                (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onWithdrawError(code)
                prepareDismiss(code)
                (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onWechatFailTodo(code)
                requireActivity().finish()
            }
        }
        (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onWechatFailShow(code)
    }

    override fun interceptBack(): Boolean {
        return true
    }

    /**
     * Dismissal allows state loss, so it can still run after the fragment's state has been saved.
     */
    fun prepareDismiss(code: Int) {
        dismissAllowingStateLoss()
        (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onWechatFailClose(code)
    }
}
