/*
 * A ten-column grid of 105 emoji keys, whose adapter reports a tapped key through a listener set
 * after construction.
 */
package com.solroto.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emoji.EmojiAdapter
import app.ad.util.AdUtils

class EmojiPanel @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val emojiList: List<String>
    private val mAdapter: EmojiAdapter

    init {
        // Emoji keys numbered 1 to 105
        emojiList = (1..105).map { "${AdUtils.decodeBase64Utf8("")}$it]" }
        mAdapter = EmojiAdapter(emojiList)
        layoutManager = GridLayoutManager(context, 10)
        adapter = mAdapter
    }

    fun setEmojiSelectListener(listener: EmojiSelectListener) {
        // The listener is stored on the adapter, so each call replaces the previous listener.
        mAdapter.listener = listener
    }

    interface EmojiSelectListener {
        fun onEmojiSelected(emoji: String)
    }
}
