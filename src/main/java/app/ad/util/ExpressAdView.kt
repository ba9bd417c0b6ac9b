/*
 * Provides a FrameLayout that fills itself with the gm_ad_express layout as a container for an
 * express ad.
 */
package app.ad.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.who.prcb.lucky.R

class ExpressAdView : FrameLayout {
    /**
     * The shorter constructors delegate with null attributes and zero style.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /** Inflates the express layout into this frame. */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.gm_ad_express, this)
    }
}
