/*
 * Tracks an AnimaView's animator set. On start it calls bindTouch with true and plays the coin
 * sound when resetOnStart is set; on end it removes the view's children, calls bindTouch with
 * false and runs the callback.
 */
package com.spring.work2.ui.widget

import android.animation.Animator

class AnimaSetListener(val anima: AnimaView, val callback: (() -> Unit)?, val resetOnStart: Boolean) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        AnimaView.bindTouch(anima, true)
        if (resetOnStart) AnimaView.playCoinSound(anima)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd after a cancel too, so this cleanup and the callback also
        // run when a running set is cancelled.
        anima.removeAllViews()
        AnimaView.bindTouch(anima, false)
        callback?.invoke()

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
