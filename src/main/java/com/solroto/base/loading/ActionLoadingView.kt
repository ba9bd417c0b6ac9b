package com.solroto.base.loading

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.ixnovik.vm_action.loading.IActionLoading

/** The default action loading of the Loading* pages: a spinner over the page's content. */
class ActionLoadingView : IActionLoading {
    private var spinner: View? = null

    /** Puts [content] and the hidden spinner into a frame, the page's new root. */
    fun wrap(content: View): View = FrameLayout(content.context).apply {
        addView(content)
        spinner = ProgressBar(context).apply { visibility = View.GONE }
        addView(spinner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun showActionLoading() {
        spinner?.visibility = View.VISIBLE
    }

    override fun hideActionLoading() {
        spinner?.visibility = View.GONE
    }
}
