/*
 * Sets the alpha of a TextSwitch thumb around a slide: fully opaque while the animator runs, back
 * to 0.3 at the end, then the callback runs.
 */
package com.spring.work2.ui.widget

import android.animation.Animator

class ThumbAlphaListener(private val textSwitch: TextSwitch, private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        textSwitch.binding.thumb.alpha = 1f
    }

    /**
     * Android also calls this after a cancel, so the dim alpha and the callback apply then too.
     */
    override fun onAnimationEnd(animation: Animator) {
        textSwitch.binding.thumb.alpha = 0.3f
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
