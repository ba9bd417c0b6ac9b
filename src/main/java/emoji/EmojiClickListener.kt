/*
 * Forwards a click as the text currently shown in its EmojiTextView to the adapter's listener, if
 * one is set.
 */
package emoji

import android.view.View
import com.solroto.widget.emoji.EmojiTextView

internal class EmojiClickListener(
    private val adapter: EmojiAdapter,
    private val textView: EmojiTextView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener?.onEmojiSelected(
            textView.text.toString()
        )
    }
}
