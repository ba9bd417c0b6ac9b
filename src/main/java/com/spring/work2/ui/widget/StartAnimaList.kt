/*
 * Maps each AnimaView child, given its index, to an animator set that moves and resizes it
 * together. Later indices start later, so the children fly out one after another. Sizes come from
 * layout params here, whereas StartHookAnimaList reads measured sizes.
 */
package com.spring.work2.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.View
import android.widget.ImageView

/**
 * Builds the flight of child [index]: a Bezier path from start to target, plus a size change from the
 * source view's layout size to the target's.
 */
internal class StartAnimaList(
    private val startX: Float,
    private val startY: Float,
    private val animaView: AnimaView,
    private val targetX: Float,
    private val targetY: Float,
    private val fromView: ImageView?,
    private val targetView: ImageView,
) : ((Int, View) -> Animator) {

    override fun invoke(index: Int, view: View): Animator {
        // The child is placed at the start point immediately, so it waits there during its delay
        // instead of at its layout position.
        view.translationX = startX
        view.translationY = startY
        // This is Long integer division and needs at least one child, because dividing by a
        // childCount of 0 throws. With 500 ms and 10 children, index 3 starts at 150 ms.
        val delay = animaView.duration / animaView.childCount * index
        // 属性动画
        val start = PointF(startX, startY)
        val end = PointF(targetX, targetY)
        // The midpoint moves right by curveOffset when the target is level with or right of the
        // start, and left otherwise. It always moves down. For example, start (0,0), target
        // (100,200) and offset 90 give (140,190).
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
        // ObjectAnimator resolves the property name PointF to a setPointF setter on the child,
        // which receives each point the evaluator produces.
        val animPos = ObjectAnimator.ofObject(
            view, "PointF",
            BezierEvaluator(
                control
            ), start, end
        )
        animPos.startDelay = delay
        animPos.duration = animaView.duration

        // When fromView is null, the target's size is used at both ends, so the child keeps a
        // constant size.
        val fromWidth = (fromView
            ?: targetView).layoutParams.width
        val toWidth = targetView.layoutParams.width
        val fromHeight = (fromView
            ?: targetView).layoutParams.height
        val toHeight = targetView.layoutParams.height
        // AnimaWidth and AnimaHeight resolve to setAnimaWidth and setAnimaHeight on the child
        // view.
        val animWidth = ObjectAnimator.ofInt(view, "AnimaWidth", *intArrayOf(fromWidth, toWidth))
        animWidth.startDelay = delay
        animWidth.duration = animaView.duration
        val animHeight = ObjectAnimator.ofInt(view, "AnimaHeight", *intArrayOf(fromHeight, toHeight))
        animHeight.startDelay = delay
        animHeight.duration = animaView.duration

        return AnimatorSet().apply {
            playTogether(animPos, animWidth, animHeight)
        }
    }

}

internal typealias AnimaListMapper = StartAnimaList
