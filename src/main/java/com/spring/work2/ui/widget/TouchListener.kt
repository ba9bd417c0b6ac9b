package com.spring.work2.ui.widget

import android.view.MotionEvent
import android.view.View

/**
 * While requestDisallow is set, the view takes every touch and keeps its parents from stealing it.
 */
class TouchListener(private val requestDisallow: Boolean) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(requestDisallow)
        return requestDisallow
    }
}
