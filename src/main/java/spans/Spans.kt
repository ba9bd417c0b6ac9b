package spans

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.ixnovik.extension.ClickTextSpan

/** Makes the first [target] in this text a link in [color] that runs [clickListener]. */
fun Spannable.applyCustomSpan(
    target: String,
    color: Int,
    underline: Boolean = false,
    textScale: Float = 1f,
    clickListener: (() -> Unit)?
) {
    val start = indexOf(target)
    setSpan(ClickTextSpan(color, underline, textScale, clickListener), start, start + target.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/** Shows [spannable] with its links clickable. */
fun TextView.setClickableText(spannable: Spannable) {
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = resources.getColor(android.R.color.transparent)
    text = spannable
}
