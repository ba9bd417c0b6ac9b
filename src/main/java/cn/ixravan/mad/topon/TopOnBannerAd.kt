/*
 * Wraps an AnyThink banner view in the app's AdAdapter and turns banner callbacks into adListener
 * events. loadAd sets the placement and listener before starting the load, then hands the view to
 * the listener straight away. Show data fills adInfo and adSourcePlatform before the price is
 * reported from it.
 */
package cn.ixravan.mad.topon

import ad.core.AdAdapter
import ad.core.AdFailure
import android.content.Context
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError

class TopOnBannerAd (
    context: Context,
    appId: String,
    val placementId: String
) : AdAdapter() {

    /**
     * Created once per adapter, so destroy tears down the same view that loadAd configured and
     * attached.
     */
    val bannerView = ATBannerView(context)
    @JvmField
    var adInfo: ATAdInfo? = null

    override fun destroy() {
        bannerView.destroy()
    }

    override fun loadAd() {
        bannerView.setPlacementId(placementId)
        bannerView.setBannerAdListener(object : ATBannerExListener {
            // A successful load sends nothing; a working banner is first reported at show time,
            // through onAdPrice.
            override fun onBannerLoaded() {

            }

            override fun onBannerFailed(adError: AdError) {
                adListener?.onAdResult(AdFailure(-1, adError.desc))
            }

            override fun onBannerClicked(p0: ATAdInfo?) {
                adListener?.onAdClick()
            }

            override fun onBannerShow(shownAdInfo: ATAdInfo?) {
                adInfo = shownAdInfo
                // Missing info falls back to 0 for the platform id, and also for the eCPM on the
                // next line.
                adSourcePlatform = shownAdInfo?.networkFirmId ?: 0
                adListener?.onAdPrice(adInfo?.ecpm ?: 0.0)
            }

            override fun onBannerClose(p0: ATAdInfo?) {
                adListener?.onAdClose()
            }

            override fun onBannerAutoRefreshed(p0: ATAdInfo?) {

            }

            override fun onBannerAutoRefreshFail(e: AdError?) {

            }

            override fun onDeeplinkCallback(p0: Boolean, p1: ATAdInfo?, p2: Boolean) {

            }

            override fun onDownloadConfirm(
                p0: Context?,
                p1: ATAdInfo?,
                p2: ATNetworkConfirmInfo?
            ) {

            }

        })
        bannerView.loadAd()
        // Runs right after the load request and before any callback, so the listener receives the
        // view even if loading later fails.
        adListener?.onAdViewAttached(bannerView)
    }
}
