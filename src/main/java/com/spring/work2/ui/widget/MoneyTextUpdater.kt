/*
 * Renders each frame of a float ValueAnimator into an optional TextView as an amount with two
 * decimals followed by 元. The text goes through SdkUtils.setRelativeSize with 元 and 0.6 before it
 * is shown.
 */
package com.spring.work2.ui.widget

import android.animation.ValueAnimator
import android.text.SpannableString
import android.widget.TextView
import java.text.DecimalFormat

class MoneyTextUpdater(val textView: TextView?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView?.run {
            // The cast needs an ofFloat animator. A value of 0.5 shows as 0.50元, because the
            // "#0.00" pattern keeps the leading zero and two decimals.
            val amount = (animation.animatedValue as Float).toDouble()
            val spannableString = SpannableString.valueOf(
                "${
                    DecimalFormat("#0.00").format(amount).toString()
                }元"
            )
            app.lifecycle.SdkUtils.setRelativeSize(spannableString, "元", 0.6f)
            text = spannableString
        }
    }
}
