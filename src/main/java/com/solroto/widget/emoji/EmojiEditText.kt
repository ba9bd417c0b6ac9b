/*
 * An edit field that re-applies emoji spans to its whole editable text after every change,
 * ignoring the changed range it receives.
 */
package com.solroto.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import emoji.EmojiSpanUtils

class EmojiEditText @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null
) : AppCompatEditText(context, attributeSet) {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        EmojiSpanUtils.applyEmojiSpans(context, getText()!!)
    }
}
