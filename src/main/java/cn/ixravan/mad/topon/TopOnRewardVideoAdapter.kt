/*
 * Adapts a TopOn rewarded video ad to AdAdapter. loadAd attaches a download listener and an ad
 * listener, then starts the load. Each download event is passed to adAppDownloadListener without
 * its ATAdInfo. The ad listener turns SDK callbacks into load, price, click, close and reward
 * events on adListener. show needs the Activity given at construction, and destroy releases
 * nothing.
 */
package cn.ixravan.mad.topon

import ad.core.AdFailure
import ad.core.AdAdapter
import android.app.Activity
import android.content.Context
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener

internal class TopOnRewardVideoAdapter(
    val context: Activity,
    placementId: String
) : AdAdapter() {

    private var adInfo: ATAdInfo? = null

    private val rewardVideoAd = ATRewardVideoAd(context, placementId)

    override fun loadAd() {
        // Both listeners are attached again on every loadAd call, before load(), so each new
        // request replaces the previous listeners.
        rewardVideoAd.setAdDownloadListener(object : ATAppDownloadListener {
            override fun onDownloadStart(atAdInfo: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                adAppDownloadListener?.onDownloadStart(totalBytes, currBytes, fileName, appName)
            }

            override fun onDownloadUpdate(atAdInfo: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                adAppDownloadListener?.onDownloadUpdate(totalBytes, currBytes, fileName, appName)
            }

            override fun onDownloadPause(atAdInfo: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                adAppDownloadListener?.onDownloadPause(totalBytes, currBytes, fileName, appName)
            }

            override fun onDownloadFinish(atAdInfo: ATAdInfo?, totalBytes: Long, fileName: String?, appName: String?) {
                adAppDownloadListener?.onDownloadFinish(totalBytes, fileName, appName)
            }

            override fun onDownloadFail(atAdInfo: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                adAppDownloadListener?.onDownloadFail(totalBytes, currBytes, fileName, appName)
            }

            override fun onInstalled(atAdInfo: ATAdInfo?, fileName: String?, appName: String?) {
                adAppDownloadListener?.onInstalled(fileName, appName)
            }
        })
        rewardVideoAd.setAdListener(object : ATRewardVideoExListener {
            override fun onRewardedVideoAdFailed(adError: AdError) {
                adListener?.onAdResult(AdFailure(-1, adError.desc))
            }

            // Only the load is reported here, because price and source data become available when
            // playback starts.
            override fun onRewardedVideoAdLoaded() {
                adListener?.onAdLoaded()
            }

            // The source platform falls back to 0 and the price to 0.0 when the SDK gives no ad
            // info, for example a null adInfo reports a price of 0.0.
            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                this@TopOnRewardVideoAdapter.adInfo = adInfo
                adSourcePlatform = adInfo?.networkFirmId ?: 0
                adListener?.onAdPrice(this@TopOnRewardVideoAdapter.adInfo?.ecpm ?: 0.0)
            }

            // The end of playback is ignored, so completion is signalled only through the reward
            // callbacks.
            override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {

            }

            // A playback failure reaches the listener as an error, as a failed load does.
            override fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo?) {
                adListener?.onAdResult(AdFailure(-1, adError.desc))
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                adListener?.onAdClick()
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                adListener?.onAdClose()
            }

            // The first reward maps to onAdRewarded, while the reward from a second play maps to
            // onAdCompleted further down.
            override fun onReward(p0: ATAdInfo?) {
                adListener?.onAdRewarded()
            }

            // Callbacks for a second play are ignored, apart from its reward.
            override fun onRewardedVideoAdAgainPlayStart(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayEnd(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayFailed(p0: AdError?, p1: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayClicked(p0: ATAdInfo?) {

            }

            override fun onAgainReward(p0: ATAdInfo?) {
                adListener?.onAdCompleted()
            }

            // Deeplink and download-confirm callbacks are ignored, so the SDK goes on with its own
            // default handling.
            override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {

            }

            override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {

            }
        })
        rewardVideoAd.load()
    }

    override fun show() {
        // The ad is shown on the Activity given to the constructor, not on the current foreground
        // one.
        rewardVideoAd.show(context)
    }

    override fun destroy() {
    }
}
