package com.spring.work2.ui.widget

import android.animation.Animator

class AnimaSetListenerAlt(val anima: AnimaView, val callback: (() -> Unit)?, val resetOnStart: Boolean) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        AnimaView.bindTouch(anima, true)
        // The sound plays only if resetOnStart is true.
        if (resetOnStart) AnimaView.playCoinSound(anima)
    }

    override fun onAnimationEnd(animation: Animator) {
        // This is reached after cancel() too, so views are cleared and the callback fires even
        // when interrupted.
        anima.removeAllViews()
        AnimaView.bindTouch(anima, false)
        callback?.invoke()

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
