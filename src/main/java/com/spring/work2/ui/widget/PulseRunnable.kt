/*
 * Starts an endless pulse on a view by scaling X and Y together between fromScale and toScale,
 * reversing on each cycle. The running set is recorded in AnimationHelper.animatorMap under the
 * view's hash code.
 */
package com.spring.work2.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class PulseRunnable(
    val target: View,
    val fromScale: Float,
    val toScale: Float,
    val duration: Long
) : Runnable {
    override fun run() {
        // AnimationHelper.cancelPrevious is given the target before the new set replaces the map
        // entry below.
        AnimationHelper.cancelPrevious(target)

        val scaleX = ObjectAnimator.ofFloat(target, "scaleX", fromScale, toScale).apply {
            this.duration = this@PulseRunnable.duration
            // REVERSE with INFINITE makes each cycle go out and back, for example 1.0 to 1.1 and
            // back to 1.0. The set therefore never ends on its own.
            this.repeatMode = ValueAnimator.REVERSE
            this.repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }

        val scaleY = ObjectAnimator.ofFloat(target, "scaleY", fromScale, toScale).apply {
            this.duration = this@PulseRunnable.duration
            this.repeatMode = ValueAnimator.REVERSE
            this.repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }

        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }.also {
            // The set is stored after it starts so that a later call for the same view can find it
            // through the same hash-code key.
            AnimationHelper.animatorMap[target.hashCode()] = it
        }
    }
}
