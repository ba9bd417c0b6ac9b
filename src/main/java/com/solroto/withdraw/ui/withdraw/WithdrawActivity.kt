/*
 * Hosts the coin withdrawal screen, fills the content area with a coin-type WithdrawFragment, and
 * builds a toolbar with a back button and a text button at the end that opens the withdrawal
 * record screen.
 */
package com.solroto.withdraw.ui.withdraw

import app.ad.util.AdUtils
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.solroto.base.base.activity
import com.solroto.base.base.getFragmentManagerOf
import com.solroto.base.base.startActivityWithResult
import com.solroto.base.binding.BindingActivity
import com.solroto.widget.springToolbar
import com.solroto.withdraw.databinding.WithdrawActivityWithdrawBinding
import com.solroto.withdraw.ui.record.WithdrawRecordActivity
import com.who.prcb.lucky.R
import sdk.WithdrawSdk

class WithdrawActivity : BindingActivity<WithdrawActivityWithdrawBinding>() {

    override fun createToolbar(): View {
        return springToolbar {
            // click listener
            setClickListener(back) {
                onBackPressed()
            }
            title.text = AdUtils.decodeBase64Utf8("")
            val tv = TextView(root.context).apply {
                text = AdUtils.decodeBase64Utf8("")
                setTextColor(0xFF333333.toInt())
                textSize = 14F
                // Padding of 15 dp on each side makes the tap area larger than the text itself.
                val pad = WithdrawSdk.dp(15)
                setPadding(pad, pad, pad, pad)
                setClickListener(this) {
                    // With no api set in WithdrawSdk the click throws here; otherwise the api is
                    // told of the click before the record activity starts.
                    val api = WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))
                    api.onRecordClick()
                    val intent = Intent(this@WithdrawActivity.activity, WithdrawRecordActivity::class.java)
                    intent.putExtras(bundleOf())
                    this@WithdrawActivity.startActivityWithResult(intent, null)
                }
            }
            // -2 is WRAP_CONTENT for width and height, and the gravity pins the text to the
            // toolbar's end, vertically centred.
            root.addView(tv, FrameLayout.LayoutParams(-2, -2).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is not checked, so each onCreate, including after recreation, puts a
        // fresh fragment in the container; commitAllowingStateLoss lets the commit run even after
        // state was saved.
        getFragmentManagerOf()
            .beginTransaction()
            .replace(R.id.container, WithdrawFragment.newInstance(WithdrawFragment.typeCoin))
            .commitAllowingStateLoss()
    }
}
