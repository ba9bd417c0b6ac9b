/*
 * A text view that copies any non-blank text into a spannable builder and applies emoji spans
 * before displaying it.
 */
package com.solroto.widget.emoji

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import emoji.EmojiSpanUtils

class EmojiTextView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null, empty or whitespace-only text skips span work and goes straight to the superclass.
        if (text.isNullOrBlank()) {
            super.setText(text, type)
        } else {
            // Spans are added to this copy, so the caller's text object is left unchanged.
            val sb = SpannableStringBuilder(text)
            EmojiSpanUtils.applyEmojiSpans(context, sb)
            super.setText(sb, type)
        }
    }
}
