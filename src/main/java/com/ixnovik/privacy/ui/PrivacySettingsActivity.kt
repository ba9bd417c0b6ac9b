/*
 * Hosts PrivacySettingsFragment in R.id.container beneath a custom toolbar. The toolbar's colors
 * depend on two values read through AdUtils.newMessenger delegates keyed "isBlack" and "bgColor",
 * which are read when the toolbar is built.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.ixravan.mad.topon.AdUtils
import com.solroto.base.binding.BindingActivity
import com.solroto.widget.springToolbar
import com.who.prcb.lucky.R
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding
import toolbar.ToolbarAttachStyle

class PrivacySettingsActivity : BindingActivity<PrivacyActivitySettingsBinding>() {

    /**
     * This is nullable, and only true selects the dark styling; null or false keeps the toolbar's
     * default colors.
     */
    private val isBlack: Boolean? by AdUtils.newMessenger<Boolean>("isBlack")
    private val bgColor: Int? by AdUtils.newMessenger<Int>("bgColor")
    override fun attachStyle(): ToolbarAttachStyle = ToolbarAttachStyle.NONE

    override fun createToolbar(): View {
        return springToolbar {
            title.setText("设置")
            back.visibility = View.VISIBLE
            // Dark variant: white back icon and title, optional background color.
            if (isBlack == true) {
                back.setColorFilter(Color.WHITE)
                title.setTextColor(Color.WHITE)
                // bgColor is consulted only in the dark variant, so a background color set without
                // isBlack has no effect.
                if (bgColor != null) {
                    root.setBackgroundColor(bgColor!!)
                }
            }
            back.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, onCreate runs again and replace swaps out any restored fragment in the
        // container, so the container never holds two settings fragments.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            PrivacySettingsFragment()
        ).commitAllowingStateLoss()
    }
}
