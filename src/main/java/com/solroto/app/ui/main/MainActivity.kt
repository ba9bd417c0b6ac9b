/*
 * Hosts the home screen. On creation it puts a Work2HomeFragment into the container, records a
 * tracking event when the intent carries a true boolean flag, and after one second preloads five
 * ads: one native template, three reward videos and one interaction ad. A back press opens a
 * Work2RetainDialogFragment instead of finishing. It passes the dialog the same back-ad position
 * string that onCreate preloads a native template ad for. onNewIntent stores the new intent before
 * repeating the flag check.
 */
package com.solroto.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.ixravan.mad.topon.AdUtils.Companion.trackEvent
import com.gyf.immersionbar.ImmersionBar
import com.solroto.adsdk.RealAd
import com.solroto.adsdk.model.AdType
import com.solroto.app.databinding.ActivityMainBinding
import com.solroto.base.base.getFragmentManagerOf
import com.solroto.base.binding.BindingActivity
import com.spring.work2.ui.home.Work2HomeFragment
import com.spring.work2.ui.retain.Work2RetainDialogFragment
import com.who.prcb.lucky.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ad.util.AdUtils

class MainActivity : BindingActivity<ActivityMainBinding>() {

    /**
     * 检查是否通知跳转
     */
    private fun checkNotiClick(action: String) {
        // Reads the flag from getIntent(), so it only sees a re-delivered intent once onNewIntent
        // has called setIntent. A missing extra counts as false, and then nothing is tracked.
        val click = intent.getBooleanExtra(AdUtils.decodeBase64Utf8(""), false)
        Log.d(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8("")+action+AdUtils.decodeBase64Utf8("")+click)
        if (click) {
            trackEvent(AdUtils.decodeBase64Utf8(""))
        }
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        val fragment = Work2HomeFragment()
                // Because replace is used rather than add, the container holds one home fragment.
                // commitAllowingStateLoss does not throw after state has been saved, but such a
                // commit can be lost on restore.
                supportFragmentManager.beginTransaction().replace(R.id.container,fragment)
                        .commitAllowingStateLoss()
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.apply {
            // Differs from the base setup: light status bar text, light navigation icons, both
            // bars transparent (color 0) and content drawn under them.
            statusBarDarkFont(false, 0.2f)
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            navigationBarDarkIcon(false, 0.2f)
            fitsSystemWindows(false)
            init()
        }
    }

    /**
     * 弹出留存弹窗
     */
    override fun onBackPressed() {
        // super is not called, so this method never finishes the activity itself.
        val param = getString(R.string.ad_app_back)
        val fragment = Work2RetainDialogFragment()
        fragment.arguments = bundleOf("adPosition" to param)
        fragment.show(getFragmentManagerOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        checkNotiClick(AdUtils.decodeBase64Utf8(""))
        lifecycleScope.launch {
            // Loading starts one second after creation. Because the block runs in lifecycleScope,
            // it is cancelled if the activity is destroyed before then.
            delay(1000)
            RealAd.preloadAd(getString(R.string.ad_app_back), AdType.NATIVE_TEMPLATE)

            RealAd.preloadAd(getString(R.string.ad_fivefish_video), AdType.REWARD_VIDEO)

            RealAd.preloadAd(getString(R.string.ad_hp_video), AdType.REWARD_VIDEO)

            RealAd.preloadAd(getString(R.string.ad_picture_video), AdType.REWARD_VIDEO)

            RealAd.preloadAd(getString(R.string.ad_insert_withdraw), AdType.INTERACTION)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // setIntent must come before checkNotiClick. Otherwise getIntent would still return the
        // launch intent and the new flag would be missed.
        setIntent(intent)
        super.onNewIntent(intent)
        checkNotiClick(AdUtils.decodeBase64Utf8(""))
    }

}
