/*
 * Closing uses dismissAllowingStateLoss, so both buttons work even after the state has been saved,
 * and exit also finishes the host activity. requireArguments throws if the dialog was created
 * without arguments, while a missing adPosition only skips the ad.
 */
package com.spring.work2.ui.retain

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solroto.adsdk.NativeAdHelper
import com.solroto.base.binding.BindingDialogFragment
import com.spring.work2.databinding.Work2DialogFragmentRetainBinding
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.who.prcb.lucky.R
import kotlinx.coroutines.launch

/**
 * Asks the user leaving the app to stay: what was earned and what tomorrow brings, a native ad at
 * arg "adPosition", stay or leave.
 */
class Work2RetainDialogFragment : BindingDialogFragment<Work2DialogFragmentRetainBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.__widget_dialog_scale)
        binding.tvStay.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvExit.setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }
        requireArguments().getString("adPosition")?.let {
            NativeAdHelper.loadNativeAd(binding.adContainer, it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val bean = launcherApiEnsureLogin { getWorkApi().getConfigRetain() } ?: return@launch
            // Missing amounts print as 0.0 and missing times as empty, so with no fields set the
            // text shows 0.0 for both amounts and a lone dash on the second line.
            binding.tvDesc.text = "已提现${bean.withdrawAmount ?: 0.0}元，明天再来可得${bean.tomorrowIncome ?: 0.0}元\n" +
                "${bean.startTime.orEmpty()}-${bean.endTime.orEmpty()}"
        }
    }
}
