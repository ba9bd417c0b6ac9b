/*
 * Shows each frame of an integer ValueAnimator in an optional TextView as the count followed by 次.
 */
package com.spring.work2.ui.widget

import android.animation.ValueAnimator
import android.widget.TextView

class AnimaCountUpdater(val textView: TextView?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView?.run {
            text = "${(animation.animatedValue as Int)}次"
        }
    }
}
