/*
 * A frame layout that holds the flying image children of a collect animation. populate fills it
 * with copies of one drawable, sized from a source image view. The mapper classes read duration,
 * curveOffset and childCount to build one animator per child. The companion attaches a touch
 * listener and plays a coin sound. Call populate before building animators, because the mappers'
 * delay step divides by the child count.
 */
package com.spring.work2.ui.widget

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import ads.util.AppContext
import com.who.prcb.lucky.R

class AnimaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, defaultFlags, defaultFlags) {

    val itemCount = 10
    /**
     * Each child's flight length in milliseconds. The mappers also divide it by the child count to
     * stagger the starts: 500 ms over 10 children gives 50 ms steps.
     */
    val duration = 500L
    /**
     * The distance, in the pixels ScreenUtils.dp returns for 30, that the Bezier control point is
     * pushed off the midpoint between start and target.
     */
    val curveOffset = utils.ScreenUtils.dp(30)

    companion object {

        // Passed as both defStyleAttr and defStyleRes, so no default style is applied.
        const val defaultFlags = 0

        @JvmStatic
        fun bindTouch(view: AnimaView, requestDisallow: Boolean) {
            view.setOnTouchListener(TouchListener(requestDisallow))
        }

        // Plays the coin sound with the application context; failures are only logged.
        @JvmStatic
        fun playCoinSound(view: AnimaView) {
            try {
                // The completion listener releases the player once it finishes playing.
                MediaPlayer.create(AppContext.application, R.raw.audio_coin).apply { setOnCompletionListener { it.release() } }.start()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    var animatorSet: AnimatorSet? = null

    private fun clearAll() {
        removeAllViews()
    }

    fun populate(count: Int, drawable: Drawable?, sizeSource: ImageView?) {
        // Old children are removed first, so calling populate again replaces the children instead
        // of adding to them.
        clearAll()
        for (i in 0 until count) {
            val child = PointFImageView(context)
            child.setImageDrawable(drawable)
            // Only positive source sizes are copied. A null source, a size of 0, or a negative
            // constant such as MATCH_PARENT leaves the child at wrap content.
            val width = sizeSource?.layoutParams?.width ?: 0
            val height = sizeSource?.layoutParams?.height ?: 0
            val lp = LayoutParams(
                if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(child, lp)
        }
    }

}
