/*
 * Holds a RecyclerView item whose whole view is one EmojiTextView, kept in a field so binding code
 * can reach it directly.
 */
package emoji;

import app.ad.util.AdUtils;
import androidx.recyclerview.widget.RecyclerView;


import com.solroto.widget.emoji.EmojiTextView;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {

    public final EmojiTextView textView;

    public EmojiViewHolder(EmojiTextView textView) {
        super(textView);
        AdUtils.decodeBase64Utf8("");
        this.textView = textView;
    }
}
