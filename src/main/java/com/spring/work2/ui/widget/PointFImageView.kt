/*
 * Exposes layout size and translation offset as settable properties: the size setters edit
 * layoutParams in place, and pointF reads and writes translationX and translationY as one PointF.
 */
package com.spring.work2.ui.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PointFImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    constructor(context: Context) : this(context, null)

    var animaWidth: Int
        get() = layoutParams.width
        set(width) {
            layoutParams.width = width
            // Editing layoutParams fields in place does not trigger a new layout by itself.
            requestLayout()
        }

    var animaHeight: Int
        get() = layoutParams.height
        set(height) {
            layoutParams.height = height
            requestLayout()
        }

    // 对象属性名+set
    var pointF: PointF
        get() = PointF(translationX, translationY)
        set(pointF) {
            translationX = pointF.x
            translationY = pointF.y
        }
}
