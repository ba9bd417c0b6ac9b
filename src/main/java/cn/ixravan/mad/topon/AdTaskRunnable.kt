/*
 * Runs one of three deferred ad actions against an untyped target, with the action picked by the
 * type code given at construction. Each branch casts the target to the class it expects and then
 * either pauses a native video, reports a reward-video failure or reports a finished load.
 */
package cn.ixravan.mad.topon

import ad.core.AdFailure
import android.util.Log
import com.baidu.mobads.sdk.api.XNativeView
import ad.core.AdAdapter
import app.ad.util.AdUtils
import app.ads.reward.RewardVideoListener

/**
 * The target must match the type: 0 needs a TopOnNativeRenderer, 1 a RewardVideoListener and any
 * other value an AdAdapter. A mismatch throws ClassCastException when run.
 */
class AdTaskRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Pauses the native video while less than 30% of it is visible and resumes on scroll.
                val renderer = target as TopOnNativeRenderer
                val view = renderer.mediaView
                if (view is XNativeView && !renderer.isVisiblePercent(view, 30)) {
                    Log.d("AdDebug", "XNativeView renderAdView: 30")
                    (renderer.mediaView as XNativeView).pause()
                    renderer.mediaView.viewTreeObserver.addOnScrollChangedListener(ScrollResumeListener(renderer))
                }
            }
            1 -> {
                val rewardVideo = target as RewardVideoListener
                // Reports a failure with code -1 through the adapter's listener, using a message
                // decoded from Base64. Nothing is sent when that listener is null.
                rewardVideo.adapter.adListener?.onAdResult(
                    AdFailure(
                        -1,
                        AdUtils.decodeBase64Utf8("")
                    )
                )
            }
            else -> {
                val splash = target as AdAdapter
                // Signals a finished load to the adapter's listener, if one is set.
                splash.adListener?.onAdLoaded()
            }
        }
    }
}
