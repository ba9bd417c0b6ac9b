/*
 * Builds the settings page. The nickname row shows the cached WorkCache.nickName, and the other
 * rows, except logout, start their own pages. The agreement and privacy rows open
 * PrivacyWebViewActivity with a title and a url taken from string resources. Logout clears only
 * the WeChat sign-in flag and closes the page.
 */
package com.spring.work2.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.solroto.base.binding.BindingActivity
import com.solroto.base.toolbar.baseToolbar
import com.solroto.withdraw.ui.delete.WithdrawDeleteActivity
import com.spring.work2.databinding.Work2ActivitySettingsBinding
import com.spring.work2.utils.WorkCache
import com.who.prcb.lucky.R

/** The game's settings page, opened from the withdraw page: one row per page, and logout. */
class Work2SettingsActivity : BindingActivity<Work2ActivitySettingsBinding>() {

    override fun createToolbar(): View? = baseToolbar("设置")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate, so a nickname changed while this page is open shows only when the
        // page is opened again.
        binding.settingNickName.rightText = WorkCache.nickName
        binding.settingPersonalRecommend.setOnClickListener {
            startActivity(Intent(this, Work2PersonalRecommendActivity::class.java))
        }
        binding.settingUserAgreement.setOnClickListener { openWeb("用户协议", R.string.USER) }
        binding.settingPrivacyPolicy.setOnClickListener { openWeb("隐私政策", R.string.PRIVACY) }
        binding.settingAbout.setOnClickListener {
            startActivity(Intent(this, Work2AboutActivity::class.java))
        }
        binding.settingDelAccount.setOnClickListener {
            startActivity(Intent(this, WithdrawDeleteActivity::class.java))
        }
        binding.settingLogout.setOnClickListener {
            // Only this flag is cleared: token, user id and the other WorkCache values stay, while
            // isLogin() turns false.
            WorkCache.wechatLoggedIn = false
            finish()
        }
    }

    /**
     * url is a string resource id, resolved here into the text passed under the extra key url,
     * beside title.
     */
    private fun openWeb(title: String, url: Int) {
        startActivity(Intent(this, PrivacyWebViewActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", getString(url))
        })
    }
}
