/*
 * Adapts an AnyThink interstitial for one placement to AdAdapter. loadAd registers a listener that
 * turns load, failure, click, show and close callbacks into adListener events, then starts a load.
 * loadFullScreenAD loads again without registering anything, so events reach adListener only after
 * loadAd has set the listener. Showing uses either the construction activity or one passed in.
 */
package cn.ixravan.mad.topon

import ad.core.AdAdapter
import ad.core.AdFailure
import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener

class TopOnInterstitialAd(
    val context: Activity,
    placementId: String
): AdAdapter() {

    /**
     * Built at construction from the given activity and placement, and show() without arguments
     * reuses that same activity.
     */
    val interstitial = ATInterstitial(context, placementId)

    override fun destroy() {

    }

    override fun loadAd() {
        interstitial.setAdListener(object : ATInterstitialExListener {
            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdVideoError(p0: AdError) {

            }

            override fun onInterstitialAdLoaded() {
                // Unlike the banner adapter, this one reports the completion of a load.
                adListener?.onAdLoaded()
            }

            override fun onInterstitialAdLoadFail(adError: AdError) {
                // The failure code is always -1, and the SDK's description becomes the message.
                adListener?.onAdResult(AdFailure(-1, adError.desc))
            }

            override fun onInterstitialAdClicked(p0: ATAdInfo?) {
                adListener?.onAdClick()
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                // The platform id and the price are recorded only when the ad shows, falling back
                // to 0 when the info is null.
                adSourcePlatform = adInfo?.networkFirmId ?: 0
                adListener?.onAdPrice(adInfo?.ecpm ?: 0.0)
            }

            override fun onInterstitialAdClose(p0: ATAdInfo?) {
                adListener?.onAdClose()
            }

            override fun onDownloadConfirm(
                p0: Context?,
                p1: ATAdInfo?,
                p2: ATNetworkConfirmInfo?
            ) {

            }

            override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {

            }

        })
        interstitial.load()
    }

    override fun loadFullScreenAD() {
        interstitial.load()
    }

    override fun show() {
        // Shows in the activity given at construction; both overloads that take an activity show
        // in that one instead.
        interstitial.show(context)
    }

    override fun show(activity: Activity) {
        interstitial.show(activity)
    }

    override fun showFullScreenAD(activity: Activity) {
        interstitial.show(activity)
    }
}
