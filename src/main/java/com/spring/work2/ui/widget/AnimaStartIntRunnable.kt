/*
 * Runs one fly-and-count animation on an AnimaView. It first cancels any running set and fills the
 * view with copies of the target's drawable. AnimaHookListMapper then maps each child to an
 * animator, using the target's and overlay's screen positions. An integer ValueAnimator from
 * startValue to endValue, shown through AnimaCountUpdater, joins those animators. All of them play
 * together in a new AnimatorSet, and its AnimaSetListener clears the view and calls back at the
 * end.
 */
package com.spring.work2.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children

class AnimaStartIntRunnable(
    val anima: AnimaView,
    val count: Int,
    val targetView: ImageView,
    val overlayView: ImageView?,
    val startValue: Int,
    val endValue: Int,
    val textView: TextView?,
    val callback: (() -> Unit)?,
    val resetOnStart: Boolean
) : Runnable {
    override fun run() {
        // The old set is cancelled before populate rebuilds the children, so no old animator keeps
        // driving views that are about to be replaced.
        if (anima.animatorSet?.isRunning == true) {
            anima.animatorSet?.cancel()
            anima.animatorSet = null
        }
        anima.populate(
            if (count > anima.itemCount) anima.itemCount else count,
            targetView.drawable,
            overlayView
        )
        val startLoc = IntArray(2)
        targetView.getLocationOnScreen(startLoc)
        val startX = startLoc[0].toFloat()
        val startY = startLoc[1].toFloat()
        // When overlayView is null, getLocationOnScreen is never called, so these half-size
        // defaults become the end point.
        val loc = intArrayOf((anima.width / 2f).toInt(), (anima.height / 2f).toInt())
        overlayView?.getLocationOnScreen(loc)
        val cx = loc[0].toFloat()
        val cy = loc[1].toFloat()
        val animators = anima.children.mapIndexed(AnimaHookListMapper(cx, cy, anima, startX, startY, overlayView, targetView)).toMutableList()
        ValueAnimator.ofInt(startValue, endValue).apply {
            // The count runs as long as the staggered children; with duration 500 and 4 children
            // this is 500 + 500/4*3 = 875. The zero-child branch avoids dividing by zero.
            duration = if (anima.childCount == 0) anima.duration else anima.duration + anima.duration / anima.childCount * (anima.childCount - 1)
            addUpdateListener(AnimaCountUpdater(textView))
            animators.add(this)
        }
        anima.animatorSet = AnimatorSet().apply {
            addListener(AnimaSetListener(anima, callback, resetOnStart))
        }
        anima.animatorSet?.playTogether(*animators.toTypedArray())
        anima.animatorSet?.start()
    }
}
