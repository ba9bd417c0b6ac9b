/*
 * Spaces the items of a grid or staggered-grid RecyclerView. Every row but the last gets vSpace
 * below it, and adjacent columns are hSpace apart with no inset at the outer edges. Span count,
 * index and size come from the layout manager and layout params. Any other layout manager or
 * params type makes the helpers throw UnSupportLayoutManagerException.
 */
package com.solroto.widget.decoration

import app.ad.util.AdUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDecoration(
    private val vSpace: Int,
    private val hSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        // Throws a NullPointerException if the RecyclerView has no adapter.
        val itemCount = parent.adapter?.itemCount!!
        val spanIndex = getSpanIndex(view)
        val isLastRow = isLastRow(parent, childAdapterPosition, spanCount, itemCount)
        val isLastColumn = isLastColumn(view, parent)
        // Every item gets itemSpace of horizontal inset in total, so columns stay equal width.
        // With spanCount 3 and hSpace 30, itemSpace is 20, left is 0, 10 and 20, and right is 20,
        // 10 and 0. Adjacent insets therefore add up to 30 at each gap. Integer division can make
        // gaps differ by a pixel.
        val itemSpace = hSpace * (spanCount - 1) / spanCount
        val left = (hSpace - itemSpace) * (spanIndex % spanCount)
        val bottom = if (isLastRow) 0 else vSpace
        val right = if (isLastColumn) 0 else itemSpace - left
        outRect.set(left, 0, right, bottom)
    }

    private fun getSpanCount(view: RecyclerView): Int {
        return when (val layoutManager = view.layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> throw UnSupportLayoutManagerException(layoutManager?.javaClass)
        }
    }

    private fun getSpanIndex(view: View): Int {
        return when (val lp = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> {
                lp.spanIndex
            }
            is StaggeredGridLayoutManager.LayoutParams -> {
                lp.spanIndex
            }
            else -> {
                throw UnSupportLayoutManagerException(lp?.javaClass)
            }

        }
    }

    /**
     * Staggered grids only have full-span or single-span items, so a full-span item counts as the
     * whole span count.
     */
    private fun getSpanSize(item: View, view: RecyclerView): Int {
        val position = (item.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        return when (val layoutManager = view.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanSizeLookup.getSpanSize(position)
            }
            is StaggeredGridLayoutManager -> {
                val params = item.layoutParams as StaggeredGridLayoutManager.LayoutParams
                params.isFullSpan.let {
                    if (it) {
                        getSpanCount(view)
                    } else {
                        1
                    }
                }
            }
            else -> {
                throw UnSupportLayoutManagerException(layoutManager?.javaClass)
            }
        }
    }


    private fun isLastColumn(item: View, view: RecyclerView): Boolean {
        val spanCount = getSpanCount(view)
        val spanIndex = getSpanIndex(item)
        val spanSize = getSpanSize(item, view)
        // An item is in the last column when its spans end at the grid edge, for example index 1
        // with size 2 in a 3-span grid.
        val lastIndex = spanIndex + spanSize
        return lastIndex == spanCount
    }

    private fun isLastRow(
        parent: RecyclerView,
        childAdapterPosition: Int,
        spanCount: Int,
        itemCount: Int
    ): Boolean {
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanSizeLookup = layoutManager.spanSizeLookup
                val currentGroupIndex =
                    spanSizeLookup.getSpanGroupIndex(childAdapterPosition, spanCount)
                val lastItemGroupIndex =
                    spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)

                // Rows are span groups, so the item is in the last row when it shares a group with
                // the final adapter item.
                currentGroupIndex == lastItemGroupIndex
            }
            is StaggeredGridLayoutManager -> {
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    // Counts the items in the final, possibly partial row. With 7 items and 3
                    // spans that count is 1, so only position 6 is in the last row. With 6 items
                    // it is 3, so positions 3 to 5 are.
                    childAdapterPosition >= itemCount - (if (itemCount % spanCount == 0) spanCount else itemCount % spanCount)
                } else (childAdapterPosition + 1) % spanCount == 0
            }
            else -> {
                false
            }
        }
    }

    /**
     * The message starts with the unsupported class, or "null" when there was none.
     */
    class UnSupportLayoutManagerException(clazz: Class<*>?) :
        Exception(clazz.toString() + AdUtils.decodeBase64Utf8(""))
}
