/*
 * Wraps a GroMore full-screen interstitial ad behind the AdAdapter contract. loadAd sets a
 * show-time listener and then requests the ad, so it must run before either show method. SDK
 * callbacks become calls on the inherited adListener: loading is reported once the creative is
 * cached, and the shown eCPM is reported as a price when the ad appears.
 */
package cn.ixravan.mad.gromore

import ad.core.AdFailure
import ad.core.AdAdapter
import app.ad.util.AdUtils
import ads.util.ForegroundTracker

import android.app.Activity

import androidx.annotation.Keep

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

@Keep
class GMInterstitialAdapter(
    val activity: Activity,
    posId: String
) : AdAdapter() {
    /**
     * One SDK ad object per adapter, built from the constructor's activity and position id and
     * shared by loadAd, show and destroy.
     */
    val interFullAd = GMInterstitialFullAd(activity, posId)

    override fun destroy() {
        interFullAd.destroy()
    }

    override fun loadAd() {
        val interSlot = GMAdSlotInterstitialFull.Builder()
            .setImageAdSize(600, 600)
            .setOrientation(1)
            .build()
        // The show listener is set before the load request so it is already in place for any later
        // showAd call. Only show, show failure, click and close are forwarded, and the other
        // events are ignored.
        interFullAd.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
                adListener?.onAdPrice(AdUtils.getPreEcpmDouble(interFullAd.showEcpm))
            }

            override fun onInterstitialFullShowFail(adError: AdError) {
                adListener?.onAdResult(AdFailure(adError.code, adError.message))
            }

            override fun onInterstitialFullClick() {
                adListener?.onAdClick()
            }

            override fun onInterstitialFullClosed() {
                adListener?.onAdClose()
            }

            override fun onAdOpened() {}

            override fun onAdLeftApplication() {}

            override fun onRewardVerify(p0: RewardItem) {}

            override fun onSkippedVideo() {}

            override fun onVideoComplete() {}

            override fun onVideoError() {}
        })
        interFullAd.loadAd(
            interSlot,
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() {}

                // Loaded is reported on the cached callback rather than on
                // onInterstitialFullAdLoad, so listeners hear of the ad only once it is ready to
                // display.
                override fun onInterstitialFullCached() {
                    adListener?.onAdLoaded()
                }

                override fun onInterstitialFullLoadFail(adError: AdError) {
                    adListener?.onAdResult(AdFailure(adError.code, adError.message))
                }

            })
    }

    override fun show() {
        // Prefers the activity tracked as foreground and falls back to the one given at
        // construction.
        val foreground = ForegroundTracker.getForegroundActivity() ?: activity
        if(foreground == null) return
        interFullAd.showAd(foreground)
    }

    override fun show(activity: Activity) {
        interFullAd.showAd(activity)
    }


}
