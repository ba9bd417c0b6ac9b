/*
 * A text view that shrinks its text size so the current text fits its inner width on one line. The
 * size never exceeds a maximum read from the styled attribute, which defaults to 12sp. Every
 * setText call and every size change runs the fitting again.
 */
package com.spring.work2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.who.prcb.lucky.R

class AutoSizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mTextSize = 0f

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView, defStyleAttr, 0)
        // Index 0 of the styleable holds the maximum size in pixels. 12sp converted with the
        // display metrics is the fallback.
        mTextSize = typedArray.getDimension(0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics))
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resets the current text so the size is fitted again to the new width.
        setText(text.toString())
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Before the first measure the width is 0, so the text is set unscaled.
        if (measuredWidth > 0) {
            val width = measuredWidth - paddingLeft - paddingRight
            paint.textSize = mTextSize
            val measureTextWidth = paint.measureText(text.toString())
            if (measureTextWidth > 0) {
                // Scales the maximum by the ratio of available width to measured text width, then
                // subtracts 1 px. For example, 200 px available, a 36 px maximum and text
                // measuring 300 px give 200*36/300-1 = 23.
                val fittedSize = (width * mTextSize / measureTextWidth - 1).toInt()
                // Clamped between 1 px and the maximum, so short text never grows past the
                // attribute size.
                val realSize = fittedSize.toFloat().coerceIn(1f, mTextSize)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, realSize)
                postInvalidate()
            }
        }

        super.setText(text, type)
    }

}
