/*
 * Loads a GroMore splash ad sized to the full screen and shows it inside a container supplied by
 * the caller. loadAd sets the show-time listener first and then requests the ad. Success, failure
 * and timeout of the request reach adListener, as do later show, click and close events. Skip and
 * dismiss both map to onAdClose, so listeners cannot tell the two apart.
 */
package cn.ixravan.mad.gromore

import ad.core.AdFailure
import ad.core.AdAdapter

import app.ad.util.AdUtils

import app.lifecycle.SdkUtils


import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.Keep

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash

@Keep
class GMSplashAdapter(
    val activity: Activity,
    posId: String
) : AdAdapter() {
    /**
     * Shared by loadAd, show and destroy.
     */
    val splashAd = GMSplashAd(activity, posId)

    override fun destroy() {
        splashAd.destroy()
    }

    override fun loadAd() {
        splashAd.setAdSplashListener(object : GMSplashAdListener {
            override fun onAdShow() {
                adListener?.onAdPrice(AdUtils.getPreEcpmDouble(splashAd.showEcpm))
            }

            override fun onAdShowFail(adError: AdError) {
                adListener?.onAdResult(AdFailure(adError.code, adError.message))
            }

            override fun onAdSkip() {
                adListener?.onAdClose()
            }

            override fun onAdDismiss() {
                adListener?.onAdClose()
            }

            override fun onAdClicked() {
                adListener?.onAdClick()
            }
        })
        // The requested size is the display width by the height from SdkUtils, with preloading on
        // and a request timeout of 10 * 1000.
        val splashSlot: GMAdSlotSplash = GMAdSlotSplash.Builder()
            .setImageAdSize(activity.resources.displayMetrics.widthPixels, SdkUtils.getScreenHeight(activity))
            .setSplashPreLoad(true)
            .setTimeOut(10 * 1000)
            .setSplashButtonType(1)
            .setDownloadType(0)
            .build()

        splashAd.loadAd(splashSlot, object : GMSplashAdLoadCallback {
            // A timeout reaches the listener as an error.
            override fun onAdLoadTimeout() {
                // The timeout callback carries no AdError, so a fixed code of -1 and a fixed
                // message are used.
                adListener?.onAdResult(AdFailure(-1, "load timeout"))
            }

            override fun onSplashAdLoadSuccess() {
                adListener?.onAdLoaded()
            }

            override fun onSplashAdLoadFail(adError: AdError) {
                adListener?.onAdResult(AdFailure(adError.code, adError.message))
            }

        })
    }

    override fun show(container: ViewGroup) {
        // The caller supplies the container, and no foreground-activity lookup is done here,
        // unlike the other full-screen adapters.
        splashAd.showAd(container)
    }
}
