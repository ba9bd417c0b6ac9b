/*
 * Lays out six equal items in a 300 by 1000 RecyclerView with GridDecoration(12, 30) and reads the
 * offsets the decoration gives each item. The same expected offsets are checked under a
 * three-column GridLayoutManager and a three-column StaggeredGridLayoutManager. The decoration
 * must therefore work out column and row under either manager.
 */
package com.solroto.widget.decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridDecorationTest {

    /**
     * Returns each item's offsets in adapter order, after a real measure and layout so that every
     * holder exists.
     */
    private fun offsets(layoutManager: RecyclerView.LayoutManager): List<Rect> {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        rv.layoutManager = layoutManager
        // The arguments are the row gap and the column gap, matching the expected rects in the
        // test.
        rv.addItemDecoration(GridDecoration(12, 30))
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            // Six items in three columns make exactly two rows, so the result is one first row and
            // one last row.
            override fun getItemCount() = 6
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 300, 1000)
        // calculateItemDecorationsForChild asks every decoration for the child's offsets and
        // writes the sum into the Rect.
        return (0 until 6).map { position ->
            Rect().also { layoutManager.calculateItemDecorationsForChild(rv.findViewHolderForAdapterPosition(position)!!.itemView, it) }
        }
    }

    @Test
    fun threeColumnsAreSpacedAndTheLastRowHasNoBottomGap() {
        // 30 px between columns shared out as 0|20, 10|10, 20|0; 12 px under the first row only
        val firstRow = listOf(Rect(0, 0, 20, 12), Rect(10, 0, 10, 12), Rect(20, 0, 0, 12))
        // Worked example: with 3 columns and a 30 px gap, each cell gives up 2*30/3 = 20 px in
        // all. Column 0 takes 0 on the left and 20 on the right, column 1 takes 10 and 10, and
        // column 2 takes 20 and 0. Facing edges of neighbours therefore add up to 30.
        val lastRow = listOf(Rect(0, 0, 20, 0), Rect(10, 0, 10, 0), Rect(20, 0, 0, 0))
        val context = RuntimeEnvironment.getApplication()
        assertEquals(firstRow + lastRow, offsets(GridLayoutManager(context, 3)))
        assertEquals(firstRow + lastRow, offsets(StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)))
    }
}
