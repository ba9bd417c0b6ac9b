package app.ad.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.who.prcb.lucky.R

class ExpressAdView : FrameLayout {
    constructor(context: Context) : this(context, null, 0)

    /**
     * Inflates the express layout into this frame. attrs and defStyle are not passed to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, null) {
        inflate(context, R.layout.gm_ad_express, this)
    }
}
