/*
 * Builds a settings page that lets the status and navigation bars show the content behind them and
 * pads its own layout to stay clear of them. Three rows each open PrivacyWebViewActivity with a
 * title and a URL taken from a string resource. A fourth row shows the installed version name, and
 * a native ad is loaded into adContainer. The top padding depends on whether the host is
 * PrivacySettingsActivity.
 */
package com.ixnovik.privacy.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import ads.util.AppContext
import com.gyf.immersionbar.ImmersionBar
import com.solroto.adsdk.NativeAdHelper
import com.solroto.base.binding.BindingFragment
import com.who.prcb.lucky.R
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding
import utils.ScreenUtils

class PrivacySettingsFragment : BindingFragment<PrivacyFragmentSettingsBinding>() {
    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.run {
            // The font choice comes from a boolean resource, so resource qualifiers can change it
            // without code changes.
            val isDarkFont = requireContext().resources.getBoolean(R.bool.privacy_settings_status_bar_dark_font)
            statusBarDarkFont(isDarkFont, 0.2f)
            val barParams = getBarParams()
            // A color int of 0 is fully transparent; combined with fitsSystemWindows(false),
            // content draws under the bars, which is why onViewCreated adds the status bar height
            // as padding.
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            // init applies all of the settings above, so it must come after them.
            init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside the settings activity the content also has to clear the 44dp toolbar.
        val paddingTop = ScreenUtils.statusBarHeight(requireContext()) +
                if (activity is PrivacySettingsActivity) {
                    ScreenUtils.dp(44)
                } else {
                    0
                }
        // The sides get 10dp each, the top gets the computed value, and the bottom gets none; this
        // replaces any padding set in the layout.
        binding.ll.setPadding(
            ScreenUtils.dp(10),
            paddingTop,
            ScreenUtils.dp(10),
            0
        )

        // The three rows follow the same launch pattern and differ only in title and URL resource.
        setClickListener(binding.itemService) {
            val url = requireContext().getString(R.string.USER)
            val intent = Intent(requireContext(), PrivacyWebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", url)
            requireContext().startActivity(intent)
        }
        setClickListener(binding.itemPrivacy) {
            val url = requireContext().getString(R.string.PRIVACY)
            val intent = Intent(requireContext(), PrivacyWebViewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", url)
            requireContext().startActivity(intent)
        }
        setClickListener(binding.itemFeedback) {
            val url = requireContext().getString(R.string.FEEDBACK)
            val intent = Intent(requireContext(), PrivacyWebViewActivity::class.java)
            intent.putExtra("title", "用户反馈")
            intent.putExtra("url", url)
            requireContext().startActivity(intent)
        }

        // The application context is used here, so this lookup does not depend on the fragment's
        // host.
        val context = AppContext.application
        val packageName = context.packageName
        // This looks up the app's own package; if the lookup throws, the version row shows empty
        // text.
        val versionName: String = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
        binding.itemVersion.rightText = versionName

        // The ad slot comes from the ad_wifi_setting resource, and a load is requested each time
        // the view is created.
        NativeAdHelper.loadNativeAdFromRes(binding.adContainer, R.string.ad_wifi_setting)
    }
}
