package app.ad.util

import ad.core.AdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener

/** A self-drawn GroMore native ad's events: shown reports the price, clicked the click. */
class SelfRenderAdCallback(private val adListener: AdListener?, private val nativeAd: GMNativeAd) : GMNativeAdListener {
    override fun onAdClick() {
        adListener?.onAdClick()
    }

    override fun onAdShow() {
        adListener?.onAdPrice(AdUtils.getPreEcpmDouble(nativeAd.showEcpm))
    }
}
