/*
 * Builds the withdraw settings screen from its view binding. Three rows open
 * PrivacyWebViewActivity with a title and a URL taken from string resources, one row shows the
 * installed app version, and one row opens WithdrawDeleteActivity through startActivityWithResult.
 * Every click first reports to WithdrawSdk.api, and the screen also asks that api to show a native
 * ad in adContainer. Each of these calls throws when WithdrawSdk.api is null, so the api must be
 * set before the screen opens.
 */
package com.solroto.withdraw.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ads.util.AppContext
import com.solroto.base.base.activity
import com.solroto.base.base.startActivityWithResult
import com.solroto.base.binding.BindingActivity
import com.solroto.widget.springToolbar
import com.solroto.withdraw.databinding.WithdrawActivitySettingsBinding
import com.solroto.withdraw.ui.delete.WithdrawDeleteActivity
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.who.prcb.lucky.R
import sdk.WithdrawSdk

class WithdrawSettingsActivity : BindingActivity<WithdrawActivitySettingsBinding>() {

    override fun createToolbar(): View {
        return springToolbar("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            //用户服务协议
            itemService.setOnClickListener {
                (WithdrawSdk.api ?: throw Exception("")).onUesClick()
                // Each web row follows the same order: report the click, read the target URL from
                // a string resource, then start the web view with "title" and "url" extras.
                val url = this@WithdrawSettingsActivity.getString(R.string.USER)
                val intent = Intent(this@WithdrawSettingsActivity, PrivacyWebViewActivity::class.java).apply {
                    putExtra("title", "用户协议")
                    putExtra("url", url)
                }
                this@WithdrawSettingsActivity.startActivity(intent)
            }
            itemPrivacy.setOnClickListener {
                (WithdrawSdk.api ?: throw Exception("")).onPrivacyClick()
                val url = this@WithdrawSettingsActivity.getString(R.string.PRIVACY)
                val intent = Intent(this@WithdrawSettingsActivity, PrivacyWebViewActivity::class.java).apply {
                    putExtra("title", "隐私政策")
                    putExtra("url", url)
                }
                this@WithdrawSettingsActivity.startActivity(intent)
            }
            itemFeedback.setOnClickListener {
                (WithdrawSdk.api ?: throw Exception("")).onIssueClick()
                val url = this@WithdrawSettingsActivity.getString(R.string.FEEDBACK)
                val intent = Intent(this@WithdrawSettingsActivity, PrivacyWebViewActivity::class.java).apply {
                    putExtra("title", "用户反馈")
                    putExtra("url", url)
                }
                this@WithdrawSettingsActivity.startActivity(intent)
            }
            // The version is read from the application context's package info; any failure there
            // is printed and an empty string is shown instead.
            val appContext: Context = AppContext.application
            val packageName = appContext.packageName
            val versionName: String = try {
                appContext.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
            itemVersion.rightText = versionName
            itemVersion.setOnClickListener {
                (WithdrawSdk.api ?: throw Exception("")).onVersionClick()
            }
            itemDelete.setOnClickListener {
                (WithdrawSdk.api ?: throw Exception("")).onLogoutApplyClick()
                // The intent carries only an empty extras bundle, so the delete screen receives no
                // data from here.
                val intent = Intent(this@WithdrawSettingsActivity.activity, WithdrawDeleteActivity::class.java)
                intent.putExtras(bundleOf())
                this@WithdrawSettingsActivity.startActivityWithResult(intent, null)
            }

            (WithdrawSdk.api ?: throw Exception("")).showNativeAd(adContainer)
        }
    }

}
