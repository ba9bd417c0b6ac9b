/*
 * Replaces matches of a pattern with EmojiImageSpans, resolving each match to a resource id by
 * name. Old emoji spans are removed first, so calling this again does not stack spans.
 */
package emoji

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import app.ad.util.AdUtils

internal object EmojiSpanUtils {

    private val resourceIdCache = mutableMapOf<String, Int>()

    fun applyEmojiSpans(context: Context, spannable: Spannable) {
        spannable.getSpans(0, spannable.length, EmojiImageSpan::class.java)
            .forEach { spannable.removeSpan(it) }

        Regex(AdUtils.decodeBase64Utf8("")).findAll(spannable).forEach { match ->
            val name = match.value.substring(1, match.value.length - 1)

            // 只缓存成功查到的资源 id
            val resId = resourceIdCache[name] ?: try {
                context.resources.getIdentifier(
                    name,
                    AdUtils.decodeBase64Utf8(""),
                    context.packageName
                ).also { resourceIdCache[name] = it }
            } catch (_: Exception) {
                0
            }

            if (resId != 0) {
                spannable.setSpan(
                    EmojiImageSpan(context, resId),
                    match.range.first,
                    match.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
