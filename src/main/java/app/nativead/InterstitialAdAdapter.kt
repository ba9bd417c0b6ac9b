/*
 * Wraps a GDT unified interstitial ad behind the AdAdapter interface. The constructor initializes
 * the GDT SDK for the app id and creates the ad with an SDK listener. That listener turns the
 * receive, exposure, click, close and no-ad callbacks into adListener calls. The load and show
 * methods, including the full-screen variants, all forward to the same UnifiedInterstitialAD.
 */
package app.nativead

import ad.core.AdFailure
import ad.core.AdAdapter
import android.app.Activity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class InterstitialAdAdapter(private val activity: Activity, appId: String, posId: String) :
    AdAdapter() {

    override var adSourcePlatform: Int = 8

    private val interstitialAd: UnifiedInterstitialAD
    /**
     * Property initializers run before the init block at the end of the class, so this listener
     * exists when the ad is built. The callbacks read interstitialAd only when the SDK invokes
     * them.
     */
    private val listener: UnifiedInterstitialADListener = object : UnifiedInterstitialADListener {
        override fun onADReceive() {
            adListener?.onAdLoaded()
        }

        override fun onRenderSuccess() {}
        override fun onVideoCached() {}
        override fun onRenderFail() {}
        override fun onADExposure() {
            adListener?.onAdPrice(interstitialAd.ecpm.toDouble())
        }

        override fun onADClicked() {
            adListener?.onAdClick()
        }

        override fun onADLeftApplication() {}
        override fun onADClosed() {
            adListener?.onAdClose()
        }

        override fun onADOpened() {}
        override fun onNoAD(adError: AdError) {
            // The SDK's own error code and message pass through unchanged.
            adListener?.onAdResult(AdFailure(adError.errorCode, adError.errorMsg))
        }
    }

    fun getContext(): Activity {
        return activity
    }

    override fun destroy() {
        interstitialAd.destroy()
    }

    override fun loadAd() {
        interstitialAd.loadAD()
    }

    override fun show() {
        interstitialAd.show()
    }

    override fun show(activity: Activity) {
        interstitialAd.show(activity)
    }

    override fun loadFullScreenAD() {
        // Same call as loadAd; full-screen and ordinary loading share one ad object.
        interstitialAd.loadAD()
    }

    override fun showFullScreenAD(activity: Activity) {
        interstitialAd.show(activity)
    }

    init {
        AdSdkUtils.initGdtSdk(activity, appId)
        interstitialAd = UnifiedInterstitialAD(activity, posId, listener)
    }
}
