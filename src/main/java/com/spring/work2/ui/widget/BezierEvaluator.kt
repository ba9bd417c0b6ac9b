/*
 * Evaluates a quadratic Bezier curve from start to end, bent toward a fixed control point, so that
 * a PointF can be animated along a curve.
 */
package com.spring.work2.ui.widget

import android.animation.TypeEvaluator
import android.graphics.PointF

class BezierEvaluator(private val control: PointF) : TypeEvaluator<PointF> {

    /**
     * The same PointF is reused and returned by every evaluate call, so a caller that keeps a
     * value must copy it. For example, at t 0.5 with x values 0, 100 and 0, x is 50.
     */
    private val result = PointF()

    override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
        val oneMinusT = 1 - t
        result.x = oneMinusT * oneMinusT * startValue.x +
                2 * oneMinusT * t * control.x +
                t * t * endValue.x

        // y = (1-t)^2*P0y + 2*(1-t)*t*Cy + t^2*P2y
        result.y = oneMinusT * oneMinusT * startValue.y +
                2 * oneMinusT * t * control.y +
                t * t * endValue.y

        return result
    }
}
