package com.spring.work2.ui.widget

import android.animation.Animator
import android.view.View

/**
 * Running endless animations, by the hashCode of their target view.
 */
object AnimationHelper {
    val animatorMap: MutableMap<Int, Animator> = mutableMapOf()

    fun cancelPrevious(v: View) {
        animatorMap.remove(v.hashCode())?.cancel()
    }

    fun cancel(v: View) = cancelPrevious(v)
}
