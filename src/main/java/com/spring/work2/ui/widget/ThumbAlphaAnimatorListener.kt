/*
 * Animator listener that dims the switch thumb to 0.3 alpha while an animation runs, then restores
 * full opacity and runs the supplied end callback when the animation ends.
 */
package com.spring.work2.ui.widget

import android.animation.Animator

class ThumbAlphaAnimatorListener(private val textSwitch: TextSwitch,private val endCallback: ()->Unit): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // 动画开始时透明度设为0.3
        textSwitch.binding.thumb.alpha = 0.3f
    }
    override fun onAnimationEnd(animation: Animator) {
        // 动画结束时透明度恢复为1
        textSwitch.binding.thumb.alpha = 1.0f
        // 动画结束后回调
        endCallback()
    }
    override fun onAnimationCancel(animation: Animator) {

    }
    override fun onAnimationRepeat(animation: Animator) {

    }
}
