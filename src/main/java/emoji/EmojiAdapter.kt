/*
 * Shows emoji strings in a RecyclerView, one EmojiTextView per item. Clicks go through
 * EmojiClickListener to the selection listener.
 */
package emoji

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solroto.widget.emoji.EmojiPanel
import com.solroto.widget.emoji.EmojiTextView

internal class EmojiAdapter(
    private val items: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When this is null, clicks are ignored.
     */
    var listener: EmojiPanel.EmojiSelectListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val textView = EmojiTextView(parent.context).apply {
            // Each view gets one listener that reads the text at click time, so a recycled view
            // reports the emoji bound to it at that moment.
            setOnClickListener(
                EmojiClickListener(this@EmojiAdapter, this)
            )
        }
        return EmojiViewHolder(textView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as EmojiViewHolder).textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
