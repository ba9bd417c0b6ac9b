/*
 * Shows one switch whose state is read from the private work2_settings preferences under
 * personal_recommend, defaulting to on when nothing is stored yet, and written back on every
 * toggle.
 */
package com.spring.work2.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solroto.base.binding.BindingActivity
import com.solroto.base.toolbar.baseToolbar
import com.spring.work2.databinding.Work2ActivityPersonalRecommendBinding

/** The personal-recommend switch of the settings page, kept in the app's preferences. */
class Work2PersonalRecommendActivity : BindingActivity<Work2ActivityPersonalRecommendBinding>() {

    override fun createToolbar(): View? = baseToolbar("个性化推荐")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("work2_settings", Context.MODE_PRIVATE)
        binding.settingRecommend.switch.isChecked = prefs.getBoolean("personal_recommend", true)
        // The listener is set after isChecked is restored, so loading the stored value does not
        // write it back; each toggle saves at once with apply(), asynchronously, with no separate
        // save step.
        binding.settingRecommend.switch.setOnCheckedChangeListener { _, checked ->
            prefs.edit().putBoolean("personal_recommend", checked).apply()
        }
    }
}
