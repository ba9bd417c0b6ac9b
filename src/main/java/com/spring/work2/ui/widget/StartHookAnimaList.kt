/*
 * Builds the same staggered Bezier flight as StartAnimaList. The size change uses each view's
 * current on-screen width and height, clamped to at least 1 px, instead of layout params.
 */
package com.spring.work2.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.View
import android.widget.ImageView

internal class StartHookAnimaList(
    private val startX: Float,
    private val startY: Float,
    private val animaView: AnimaView,
    private val targetX: Float,
    private val targetY: Float,
    private val fromView: ImageView?,
    private val targetView: ImageView,
) : ((Int, View) -> Animator) {

    override fun invoke(index: Int, view: View): Animator {
        // The child starts at the start point, so it stays there while its delay runs.
        view.translationX = startX
        view.translationY = startY
        // For example, 500 ms over 4 children gives 125 ms steps, so index 2 waits 250 ms and ends
        // at 750 ms. A childCount of 0 makes this division throw.
        val delay = animaView.duration / animaView.childCount * index
        // 属性动画
        val start = PointF(startX, startY)
        val end = PointF(targetX, targetY)
        // The horizontal midpoint shifts toward the target side by curveOffset, and the vertical
        // one always shifts down. For example, start (200,0), target (0,100) and offset 30 give
        // (70,80).
        val control = if (startX <= targetX) {
            PointF(
                (targetX + startX) / 2 + animaView.curveOffset,
                (targetY + startY) / 2 + animaView.curveOffset
            )
        } else {
            PointF(
                (targetX + startX) / 2 - animaView.curveOffset,
                (targetY + startY) / 2 + animaView.curveOffset
            )
        }
        val animPos = ObjectAnimator.ofObject(
            view, "PointF",
            BezierEvaluator(
                control
            ), start, end
        )
        animPos.startDelay = delay
        animPos.duration = animaView.duration

        // Views that have not been laid out report 0, and the clamp turns that into 1, so the
        // child animates to or from 1 px. A null fromView makes both ends the target's size.
        val fromWidth = (fromView
            ?: targetView).width.let { if (it < 1) 1 else it }
        val toWidth = targetView.width.let { if (it < 1) 1 else it }
        val fromHeight = (fromView
            ?: targetView).height.let { if (it < 1) 1 else it }
        val toHeight = targetView.height.let { if (it < 1) 1 else it }
        val animWidth = ObjectAnimator.ofInt(view, "AnimaWidth", *intArrayOf(fromWidth, toWidth))
        animWidth.startDelay = delay
        animWidth.duration = animaView.duration
        val animHeight = ObjectAnimator.ofInt(view, "AnimaHeight", *intArrayOf(fromHeight, toHeight))
        animHeight.startDelay = delay
        animHeight.duration = animaView.duration

        // All three animators share one delay and one duration, so the motion and the resizing
        // start and end together.
        return AnimatorSet().apply {
            playTogether(animPos, animWidth, animHeight)
        }
    }

}

internal typealias AnimaHookListMapper = StartHookAnimaList
