/*
 * A Runnable reposts itself on the view: start resets the state and runs the first tick at once,
 * and each tick appends a line and reposts. stop, or detaching from the window, cancels it.
 */
package com.solroto.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Scrolls comment lines: every interval the next line comes in at the bottom and the oldest
 * beyond [maxLines] goes out at the top.
 */
class CommentContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val maxLines = 3
    private var lines: List<String> = emptyList()
    private var next = 0
    private var intervalMs = 3000L

    private val tick = object : Runnable {
        override fun run() {
            if (lines.isEmpty()) return
            addView(TextView(context).apply {
                text = lines[next++ % lines.size]
                setTextColor(0xFFFFFFFF.toInt())
                setBackgroundColor(0x66000000)
                setPadding(12, 4, 12, 4)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 6 })
            // Trims from the top so at most maxLines (3) stay; the 4th tick removes the first
            // view.
            while (childCount > maxLines) removeViewAt(0)
            postDelayed(this, intervalMs)
        }
    }

    init {
        orientation = VERTICAL
    }

    fun start(comments: List<String>, interval: Long) {
        // Calling stop first cancels any pending tick and clears old views, so a restart never
        // runs two loops.
        stop()
        lines = comments
        next = 0
        intervalMs = interval
        tick.run()
    }

    fun stop() {
        removeCallbacks(tick)
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        // Only the callback is removed; the views stay, and start() must be called again to
        // resume.
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
