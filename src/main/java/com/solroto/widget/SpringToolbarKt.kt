/*
 * Builds a toolbar view for an Activity. The first overload inflates the layout with no parent,
 * lets the caller configure the binding, and returns the root for the caller to attach. The second
 * overload uses it to fill in the title and the back button.
 */
package com.solroto.widget

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.solroto.widget.databinding.SpringToolbarBinding

fun Activity.springToolbar(block: SpringToolbarBinding.() -> Unit): View {
    val binding = SpringToolbarBinding.inflate(layoutInflater)
    block.invoke(binding)
    return binding.root
}

fun Activity.springToolbar(
    titleMsg: String,
    showBack: Boolean = true,
    isWhiteBack: Boolean = false
): View {
    return springToolbar {
        title.text = titleMsg
        back.visibility = if (showBack) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isWhiteBack) {
            back.setColorFilter(Color.WHITE)
        }
        // Back taps are handed to the Activity's own onBackPressed.
        back.setOnClickListener {
            onBackPressed()
        }
    }
}
