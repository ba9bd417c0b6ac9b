/*
 * Shows the outcome of a withdrawal request. When code is 0 it shows a success image, texts and a
 * button that closes the screen. Otherwise it shows a failure image and a detail line built by
 * WithdrawRepo.formatStatus from the four delegated values. For code 4030019 a coroutine rewrites
 * that detail once a second with a falling count. On failure the button closes the screen and
 * reports code to WithdrawSdk.api.
 */
package com.solroto.withdraw.ui.withdraw

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.ixravan.mad.topon.AdUtils
import com.solroto.base.binding.BindingActivity
import com.solroto.widget.springToolbar
import com.solroto.withdraw.databinding.WithdrawActivityDetailBinding
import com.who.prcb.lucky.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sdk.WithdrawSdk

class WithdrawDetailActivity : BindingActivity<WithdrawActivityDetailBinding>() {

    /**
     * Each of the four values is read through an AdUtils delegate given a decoded key and 0, and
     * code decides which branch onCreate takes.
     */
    val code by AdUtils.newMessengerWithValue(app.ad.util.AdUtils.decodeBase64Utf8(
        ""),0)
    val ask_time by AdUtils.newMessengerWithValue(app.ad.util.AdUtils.decodeBase64Utf8(
        ""),0)
    val finish_time by AdUtils.newMessengerWithValue(app.ad.util.AdUtils.decodeBase64Utf8(
        ""),0)
    val left_sec by AdUtils.newMessengerWithValue(app.ad.util.AdUtils.decodeBase64Utf8(
        ""),0)

    override fun createToolbar(): View = springToolbar(app.ad.util.AdUtils.decodeBase64Utf8(""))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (code == 0) {
            binding.iv.setImageResource(R.mipmap.__withdraw_submit_success)
            binding.tvStatus.text = app.ad.util.AdUtils.decodeBase64Utf8("")
            binding.tvDetail.text = app.ad.util.AdUtils.decodeBase64Utf8("")
            binding.tvGo.text = app.ad.util.AdUtils.decodeBase64Utf8("")
            setClickListener(binding.tvGo) { finish() }
        } else {
            binding.iv.setImageResource(R.mipmap.__withdraw_submit_failed)
            binding.tvStatus.text = app.ad.util.AdUtils.decodeBase64Utf8("")
            binding.tvDetail.text = WithdrawRepo.formatStatus(code, ask_time, finish_time, left_sec)
            if (code == 4030019) {
                // Refresh the detail text once per second
                lifecycleScope.launch {
                    // Counts down a local copy so left_sec itself is unchanged; with left_sec 10
                    // the detail shows 10 at once, then 9 after one second and 8 after two.
                    var sec = left_sec
                    delay(1000)
                    // The loop ends only when lifecycleScope cancels it as the activity is
                    // destroyed.
                    while (true) {
                        binding.tvDetail.text = WithdrawRepo.formatStatus(code, ask_time, finish_time, --sec)
                        delay(1000)
                    }
                }
            }
            binding.tvGo.text = app.ad.util.AdUtils.decodeBase64Utf8("")
            setClickListener(binding.tvGo) {
                // finish() is called first, so if WithdrawSdk.api is null the Exception is thrown
                // from the click after finishing was already requested.
                finish()
                (WithdrawSdk.api
                    ?: throw Exception(app.ad.util.AdUtils.decodeBase64Utf8("")))
                    .onWithdrawError(code)
            }
        }
    }
}
