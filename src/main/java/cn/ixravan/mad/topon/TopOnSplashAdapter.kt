/*
 * Adapts a TopOn splash ad to AdAdapter. The listener is passed in at construction, so every
 * callback goes to adListener. A timeout and a no-ad error both count as failures with code -1.
 * show places the ad in a caller's container, using whichever Activity is in the foreground.
 */
package cn.ixravan.mad.topon

import ad.core.AdFailure
import ad.core.AdAdapter
import android.content.Context
import android.view.ViewGroup
import app.lifecycle.SdkUtils
import ads.util.ForegroundTracker
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener

internal class TopOnSplashAdapter(val context: Context, placementId: String) :
    AdAdapter() {

    private var adInfo: ATAdInfo? = null

    private val splashAd = ATSplashAd(context, placementId, object : ATSplashExListener {
        override fun onAdClick(adInfo: ATAdInfo?) {
            adListener?.onAdClick()
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
            adListener?.onAdClose()
        }

        override fun onAdLoadTimeout() {
            adListener?.onAdResult(AdFailure(-1, "load timeout"))
        }

        override fun onAdLoaded(p0: Boolean) {
            adListener?.onAdLoaded()
        }

        // Price and source platform are reported when the ad is shown, with 0 and 0.0 as fallbacks
        // if the ad info is null.
        override fun onAdShow(adInfo: ATAdInfo?) {
            this@TopOnSplashAdapter.adInfo = adInfo
            adSourcePlatform = adInfo?.networkFirmId ?: 0
            adListener?.onAdPrice(this@TopOnSplashAdapter.adInfo?.ecpm ?: 0.0)
        }

        override fun onNoAdError(adError: AdError) {
            adListener?.onAdResult(AdFailure(-1, adError.desc))
        }

        override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
        }

        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
        }
    })

    override fun loadAd() {
        val extraParams = HashMap<String, Any>()
        // Width comes from the application's display metrics, while height comes from SdkUtils,
        // which may measure the screen differently.
        extraParams["key_width"] = context.applicationContext.resources.displayMetrics.widthPixels
        extraParams["key_height"] = SdkUtils.getScreenHeight(context);

        splashAd.setLocalExtra(extraParams)
        splashAd.loadAd()
    }

    override fun show(container: ViewGroup) {
        // If no Activity is in the foreground, show returns at once and adListener receives no
        // callback.
        val activity = ForegroundTracker.getForegroundActivity() ?: return
        splashAd.show(activity, container)
    }

    override fun destroy() {
    }
}
