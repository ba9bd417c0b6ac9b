/*
 * Draws a horizontal track of five milestone positions. The first four are ringed dots joined by
 * lines, and the last is a scaled bitmap. currentFish decides how many dots and line segments use
 * the reached colours, and setting it triggers a redraw.
 */
package com.spring.work2.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.who.prcb.lucky.R
import utils.ScreenUtils.dp

class FishMilestoneView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {
    private val milestoneCount = 5
    private val dotRadius = dp(6)  // 6dp
    private val ringRadius = dp(4)  // 4dp
    private val lineWidth = dp(2)  // 2dp
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Colors
    private val reachedLineColor = 0xFFFFECB3.toInt()
    private val lineColor = 0xFF85D0E0.toInt()
    private val dotFillColor = 0xFFFFECB3.toInt()
    private val reachedRingColor = 0xFFFF5139.toInt() // 达成圆圈
    private val ringColor = 0xFF36BDFE.toInt()

    // 特殊图标
    private val bitmapWidth = dp(15)
    private val bitmapHeight = dp(18)
    /**
     * The bitmap is decoded and scaled to bitmapWidth by bitmapHeight only on the first draw that
     * needs it, then reused.
     */
    private val bitmapLazy: Bitmap by lazy {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.__work2_dialog_hong_bao)
        Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true)
    }

    /**
     * Dots with an index below this value count as reached, so 0 leaves every dot in the default
     * ring colour.
     */
    var currentFish: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // This is the width left after the padding, the first dot's radius and half the end
        // bitmap. For example, width 300, no padding, dotRadius 12 and bitmapWidth 30 give 273, so
        // the spacing is 68.25.
        val totalEffectiveWidth = width - paddingLeft - paddingRight - dotRadius - bitmapWidth / 2
        val availableWidth = totalEffectiveWidth.toFloat()
        // Four equal gaps separate the five positions, so the bitmap lands exactly at the end of
        // the usable width.
        val spacing = availableWidth / (milestoneCount - 1)
        var startX = paddingLeft + dotRadius.toFloat()
        val centerY = height / 2f

        for (i in 0 until milestoneCount) {
            // The last position gets only the bitmap, centred on startX, with no line after it.
            if (i == milestoneCount - 1) {
                // "特殊领取"圆圈
                canvas.drawBitmap(
                    bitmapLazy,
                    startX - bitmapWidth / 2,
                    centerY - bitmapHeight / 2,
                    paint
                )
                continue
            }

            // 绘制连接线
            paint.color = if (i + 1 < currentFish) reachedLineColor else lineColor
            paint.strokeWidth = lineWidth.toFloat()
            canvas.drawLine(startX, centerY, (startX + spacing), centerY, paint)

            // 绘制圆点(dotColor)
            paint.color = dotFillColor
            // The dot is drawn after the line so that it covers the segment's starting end.
            canvas.drawCircle(startX, centerY, dotRadius.toFloat(), paint)

            // 绘制填充圆（根据是否达成设置颜色）
            paint.color = if (i < currentFish) reachedRingColor else ringColor
            // The smaller inner circle drawn over the larger dot leaves a rim in dotFillColor
            // around it.
            canvas.drawCircle(startX, centerY, ringRadius.toFloat(), paint)

            startX += spacing
        }
    }
}
