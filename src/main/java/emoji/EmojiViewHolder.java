package emoji;

import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.solroto.widget.emoji.EmojiTextView;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {

    public final EmojiTextView textView;

    public EmojiViewHolder(EmojiTextView textView) {
        super(textView);
        StringTable.decode("");
        this.textView = textView;
    }
}
