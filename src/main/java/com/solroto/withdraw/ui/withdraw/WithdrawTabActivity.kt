/*
 * Hosts a two-page tabbed screen that shows one WithdrawFragment per withdraw type, under a
 * toolbar with back navigation and a text button that opens WithdrawRecordActivity. createToolbar
 * builds the toolbar. onCreate pairs each tab title with its fragment and hands that list to
 * WithdrawVpAdapter. It then links the tab strip to the pager and selects the page given by an
 * intent extra.
 */
package com.solroto.withdraw.ui.withdraw

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import sdk.WithdrawSdk
import com.solroto.base.base.activity
import com.solroto.base.base.getFragmentManagerOf
import com.solroto.base.base.startActivityWithResult
import com.solroto.base.binding.BindingActivity
import com.solroto.widget.springToolbar
import com.solroto.withdraw.databinding.WithdrawActivityWithdrawTabBinding
import com.solroto.withdraw.ui.record.WithdrawRecordActivity
import app.ad.util.AdUtils

class WithdrawTabActivity : BindingActivity<WithdrawActivityWithdrawTabBinding>() {

    override fun createToolbar(): View? {
        return springToolbar {
            // Back uses the activity's own onBackPressed, so the toolbar arrow and the system back
            // key behave the same.
            setClickListener(back) {
                this@WithdrawTabActivity.onBackPressed()
            }

            title.setText(AdUtils.decodeBase64Utf8(""))

            TextView(root.context).also {
                val ctx = this@WithdrawTabActivity
                it.setText(AdUtils.decodeBase64Utf8(""))
                it.setTextColor(0xFF333333.toInt())
                it.textSize = 14f
                val p = WithdrawSdk.dp(15)
                it.setPadding(p, p, p, p)
                // The SDK is told about the click before navigation; when WithdrawSdk.api is null
                // the handler throws, and the record screen is never opened.
                setClickListener(it) {
                    val withdrawApi = WithdrawSdk.api
                        ?: throw Exception(AdUtils.decodeBase64Utf8(""))
                    withdrawApi.onRecordClick()
                    val intent = Intent(ctx.activity, WithdrawRecordActivity::class.java)
                        .putExtras(bundleOf())
                    ctx.startActivityWithResult(intent, null)
                }
                val layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Places the added text button at the end edge of the toolbar root, vertically
                // centered.
                layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                root.addView(it, layoutParams)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to page 0 when the extra is absent.
        val tabIndex = intent.getIntExtra(AdUtils.decodeBase64Utf8(""), 0)

        // List order fixes page indices: 0 is the typeYuanBao fragment and 1 is the typeCoin
        // fragment, which is what tabIndex selects.
        val tabList = listOf(
            AdUtils.decodeBase64Utf8("") to WithdrawFragment.newInstance(WithdrawFragment.typeYuanBao),
            AdUtils.decodeBase64Utf8("") to WithdrawFragment.newInstance(WithdrawFragment.typeCoin)
        )
        binding.vp.adapter = WithdrawVpAdapter(getFragmentManagerOf(this), tabList)
        binding.tab.setupWithViewPager(binding.vp)
        // Set after the adapter is attached and the tabs are linked, so the pager and the tab
        // strip both move to the requested page.
        binding.vp.currentItem = tabIndex
    }
}
