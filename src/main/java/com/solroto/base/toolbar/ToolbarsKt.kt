/*
 * Inflates a toolbar for an activity, sets its title, shows or hides the back button and divider,
 * and makes back call onBackPressed.
 */
package com.solroto.base.toolbar

import android.view.View
import androidx.core.view.isVisible
import com.solroto.base.base.BaseActivity
import com.solroto.base.databinding.BaseToolbarBinding

fun BaseActivity.baseToolbar(
    titleMsg: String,
    showBack: Boolean = true,
    showDivider: Boolean = false
): View {
    // Inflated without a parent, so the caller must add the returned root to a layout itself.
    val binding = BaseToolbarBinding.inflate(layoutInflater)
    binding.title.text = titleMsg
    binding.back.isVisible = showBack
    binding.back.setOnClickListener {
        onBackPressed()
    }
    binding.divider.isVisible = showDivider
    return binding.root
}
