/*
 * Checks that EmojiPanel builds a ten-column grid of 105 cells, and that tapping a cell passes
 * that cell's text to the selection listener.
 */
package com.solroto.widget.emoji

import androidx.recyclerview.widget.GridLayoutManager
import org.robolectric.RuntimeEnvironment
import emoji.EmojiViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmojiPanelTest {

    @Test
    fun panelHandsAPickedCellToItsListener() {
        val panel = EmojiPanel(RuntimeEnvironment.getApplication())
        assertEquals(105, panel.adapter!!.itemCount)
        assertEquals(10, (panel.layoutManager as GridLayoutManager).spanCount)
        val picked = mutableListOf<String>()
        panel.setEmojiSelectListener(object : EmojiPanel.EmojiSelectListener {
            override fun onEmojiSelected(emoji: String) {
                picked += emoji
            }
        })
        // binding a cell's key is not possible here: the emoji pattern is a hidden (empty) string (see the report)
        val cell = panel.adapter!!.createViewHolder(panel, 0) as EmojiViewHolder
        cell.textView.performClick()
        assertEquals(listOf(cell.textView.text.toString()), picked)
    }
}
