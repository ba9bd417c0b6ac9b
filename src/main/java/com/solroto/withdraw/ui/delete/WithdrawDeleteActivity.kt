/*
 * A loading screen with a logout button that a check toggle enables, and which switches to a
 * finished state once logout is known. On create it reads the SDK's withdraw state, and a value of
 * 2 selects the finished state at once. Otherwise, tapping the check icon flips a local flag that
 * drives the button's enabled state and colour. Tapping the button notifies the SDK and then asks
 * the view model; a true logoutResult re-renders the finished state.
 */
package com.solroto.withdraw.ui.delete

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.solroto.base.loading.LoadingActivity
import com.solroto.widget.springToolbar
import com.solroto.withdraw.databinding.WithdrawActivityDeleteBinding
import com.who.prcb.lucky.R
import app.ad.util.AdUtils
import sdk.WithdrawSdk

class WithdrawDeleteActivity : LoadingActivity<WithdrawDeleteViewModel, WithdrawActivityDeleteBinding>() {
    override fun createToolbar(): View? = springToolbar(AdUtils.decodeBase64Utf8(""))

    override fun initViewModel() {
        super.initViewModel()
        observe(viewModel.logoutResult) {
            // A false result is ignored, so the controls stay as they were.
            if (it) {
                updateView(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the SDK has no api instance, so the SDK must be set up before this screen
        // opens.
        val logout = (WithdrawSdk.api
                ?: throw Exception(AdUtils.decodeBase64Utf8(""))).withdrawState() == 2
        updateView(logout)
    }

    private fun updateView(logout: Boolean) {
        if (logout) {
            binding.tvLogout.isEnabled = false
            binding.tvLogout.setTextColor(getTextColor(false))
            binding.tvLogout.text = AdUtils.decodeBase64Utf8("")
            binding.groupCheck.visibility = View.GONE
        } else {
            // The flag lives only in the listener's closure and restarts at false each time this
            // branch runs, so the first tap sets it to true.
            var isChecked = false
            binding.ivCheck.setOnClickListener {
                isChecked = !isChecked
                renderingIvCheck(isChecked)
                binding.tvLogout.isEnabled = isChecked
                binding.tvLogout.setTextColor(getTextColor(isChecked))
            }

            binding.tvLogout.setOnClickListener {
                (WithdrawSdk.api
                        ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onLogout()
                viewModel.askLogout()
            }
        }
    }

    private fun getTextColor(isChecked: Boolean): Int {
        return if (isChecked) {
            ContextCompat.getColor(this@WithdrawDeleteActivity, R.color.widget_button_text_color_enabled)
        } else {
            ContextCompat.getColor(this@WithdrawDeleteActivity, R.color.widget_button_text_color_disabled)
        }
    }

    private fun renderingIvCheck(check: Boolean) {
        binding.ivCheck.setImageResource(
                if (check) R.mipmap.__withdraw_icon_checked else R.mipmap.__withdraw_icon_uncheck
        )
    }
}
