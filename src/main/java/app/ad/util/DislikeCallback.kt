package app.ad.util

import ad.core.AdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMDislikeCallback

/** A GroMore express ad disliked by the user is closed. */
class DislikeCallback(private val adListener: AdListener?) : GMDislikeCallback {
    override fun onSelected(position: Int, value: String?) {
        adListener?.onAdClose()
    }

    override fun onCancel() {}
}
