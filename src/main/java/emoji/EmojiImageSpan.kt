/*
 * Draws a drawable resource inline in text as a square icon of 25 dp. getSize widens the line
 * metrics to fit the icon, and draw centres it vertically. The drawable is cached weakly and
 * rebuilt when the cache has been cleared.
 */
package emoji

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

internal class EmojiImageSpan(
    private val context: Context,
    @param:DrawableRes private val resId: Int
) : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {

    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * The reference is weak, so after garbage collection the next access calls getDrawable again.
     */
    private val currentDrawable: Drawable?
        get() = cachedDrawable?.get() ?: getDrawable().also {
            if (it != null) {
                cachedDrawable = WeakReference(it)
            }
        }

    /**
     * The system display density is used, so 25 dp at density 2.0 becomes 50 px.
     */
    fun dpToPx(dp: Int): Int =
        (Resources.getSystem().displayMetrics.density * dp).roundToInt()

    override fun getDrawable(): Drawable? =
        AppCompatResources.getDrawable(context, resId)?.also {
            it.setBounds(0, 0, dpToPx(25), dpToPx(25))
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Without a drawable, the span takes zero width and draw skips it.
        val d = currentDrawable ?: return 0
        val bounds = d.bounds

        fm?.let {
            val pFm = paint.fontMetricsInt
            val textHeight = pFm.bottom - pFm.top
            val drawHeight = bounds.bottom - bounds.top
            // For example, a 50 px icon with 40 px of text gives an ascent of -35 and a descent of
            // 15. The line is then exactly the icon's height and is shifted up by a quarter of the
            // text height.
            it.ascent = -(drawHeight / 2 + textHeight / 4)
            it.descent = drawHeight / 2 - textHeight / 4
            it.top = it.ascent
            it.bottom = it.descent
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = currentDrawable ?: return
        canvas.save()

        // The constructor passes ALIGN_BASELINE, so the first branch runs and centres the icon
        // between top and bottom. For example, top 0, bottom 60 and height 50 give an offset of 5.
        val translationY = when (mVerticalAlignment) {
            ALIGN_BASELINE -> top + (bottom - top - d.bounds.bottom) / 2
            else -> bottom - d.bounds.bottom
        }

        canvas.translate(x, translationY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
