// Stand-in for com.yqritc:recyclerview-flexibledivider (not served): a horizontal divider of a size
// and colour below each item of a vertical list, after the last one only when asked.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration private constructor(
    private val size: Int, color: Int, private val showLast: Boolean
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && (showLast || position < (parent.adapter?.itemCount ?: 0) - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(parent, view)) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
        }
    }

    /**
     * The context is ignored, whereas the library's builder uses it to fall back on the theme's
     * list divider when no colour is set; here an unset colour stays transparent 0.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var size = 0
        private var color = 0
        private var showLast = false

        fun size(size: Int) = apply { this.size = size }
        fun color(color: Int) = apply { this.color = color }
        fun showLastDivider() = apply { showLast = true }
        fun build() = HorizontalDividerItemDecoration(size, color, showLast)
    }
}
