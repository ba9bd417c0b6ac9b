/*
 * Slides a TextSwitch thumb along its root with translationX. The thumb moves from 0 to the root
 * width minus the thumb width, or back to 0 when reverse is true. The animator is stored on the
 * switch before it starts, and an alpha listener is attached for the end of the slide.
 */
package com.spring.work2.ui.widget

import android.animation.ObjectAnimator

class ThumbSlideRunnable(val textSwitch: TextSwitch, val reverse: Boolean, val callback: () -> Unit) : Runnable {
    override fun run() {
        // Both widths are read when run executes, so they reflect the layout at that moment. For
        // example, a root of 200 and a thumb of 80 give a travel of 120.
        val fullWidth = textSwitch.binding.root.width
        val thumbWidth = textSwitch.binding.thumb.width

        if (reverse) {
            textSwitch.animator = ObjectAnimator.ofFloat(
                textSwitch.binding.thumb,
                "translationX",
                (fullWidth - thumbWidth).toFloat(),
                0f
            ).apply {
                addListener(ThumbAlphaListener(textSwitch, callback))
            }
            textSwitch.animator?.start()
        } else {
            textSwitch.animator = ObjectAnimator.ofFloat(
                textSwitch.binding.thumb,
                "translationX",
                0f,
                (fullWidth - thumbWidth).toFloat()
            ).apply {
                addListener(ThumbAlphaAnimatorListener(textSwitch, callback))
            }
            textSwitch.animator?.start()
        }
    }
}
