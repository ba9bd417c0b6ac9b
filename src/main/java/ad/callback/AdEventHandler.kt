/*
 * Relays an ad SDK's listener events for one ad slot to an AdEventAdapter, keeping the shared
 * AdInfo in step and reporting each event to logs and analytics. When an event changes adState
 * (price, isDisplayed, cached, adView or needReload), the change is made before any adCallbacks
 * method runs, so the adapter sees the updated state. onAdLoaded and onAdViewAttached both mark
 * the ad displayed, send the same trackAdEvent call and report onAdComplete. Rewards are also
 * recorded in a multi-process MMKV store.
 */
package ad.callback

import ad.core.AdFailure
import ad.core.AdListener
import ad.model.AdInfo
import android.view.View
import app.ad.util.AdUtils
import app.lifecycle.SdkUtils
import ads.util.DebugLog
import ads.util.Constants
import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import cn.solroto.statistics.StatisticsManager
import com.solroto.adsdk.provider.MadStrategyProvider
import com.tencent.mmkv.MMKV

class AdEventHandler(
    val adState: AdInfo,
    val adCallbacks: AdEventAdapter
) : AdListener {
    /**
     * The error code reaches both tracking and onAdError as a string, so a code of 5 is passed as
     * "5".
     */
    override fun onAdResult(error: AdFailure) {
        val code = error.code
        val opt = error.message
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}/$code/$opt")
        SdkUtils.trackAdEventWithValues(
            adState.placementId,
            adState.codeId,
            code.toString(),
            opt
        )
        adCallbacks.onAdError(code.toString(), opt)
    }

    override fun onAdExposure() {
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}")
        adCallbacks.onAdExposure(adState)
    }

    override fun onAdCompleted() {
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}/${MadStrategyProvider.lastNetwork}")
        // Only marks the slot for reload; this event calls no adCallbacks method.
        adState.needReload = true
    }

    override fun onAdPrice(price: Double) {
        // The price is stored first so onAdPriceReceived gets an adState that already holds it,
        // and isDisplayed is cleared before that call.
        adState.price = price
        val placementId = adState.placementId
        val codeId = adState.codeId
        val platform = adState.getPlatform()
        // Ad type is reported as its enum ordinal, not its name.
        val type = adState.adType.ordinal
        StatisticsManager.onEvent(
            codeId + AdUtils.decodeBase64Utf8("")
        )
        TrackHelper.trackEvent(
            TrackEventParam.ad(
                AdUtils.decodeBase64Utf8(""),
                codeId,
                platform,
                price,
                type,
                placementId
            )
        )
        adState.isDisplayed = false
        adCallbacks.onAdPriceReceived(adState)
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}")
    }

    override fun onAdRewarded() {
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}/${MadStrategyProvider.lastNetwork}")
        // Cached is set and isDisplayed cleared before onAdRewarded, so the adapter sees the state
        // after the reward.
        adState.cached = true
        adState.isDisplayed = false
        adCallbacks.onAdRewarded(adState)
        // Store the reward time, then increment the stored counter by one
        MMKV.mmkvWithID(Constants.MMKV_ID, MMKV.MULTI_PROCESS_MODE).encode(
            AdUtils.decodeBase64Utf8(""),
            System.currentTimeMillis()
        )
        // The counter is read with a default of 0, so the first reward stores 1 and a stored 4
        // becomes 5.
        MMKV.mmkvWithID(Constants.MMKV_ID, MMKV.MULTI_PROCESS_MODE).encode(
            AdUtils.decodeBase64Utf8(""),
            MMKV.mmkvWithID(Constants.MMKV_ID, MMKV.MULTI_PROCESS_MODE).decodeLong(
                AdUtils.decodeBase64Utf8(""),
                0
            ) + 1
        )
    }

    override fun onAdViewAttached(view: View) {
        // adView is stored before onAdComplete so the adapter can reach the view through adState.
        adState.isDisplayed = true
        adState.adView = view
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}")
        SdkUtils.trackAdEvent(
            adState.placementId,
            adState.codeId,
            adState.adType,
            adState.getPlatform()
        )
        adCallbacks.onAdComplete(adState)
    }

    override fun onAdClick() {
        val placementId = adState.placementId
        val codeId = adState.codeId
        val type = adState.adType
        val platform = adState.getPlatform()
        StatisticsManager.onEvent(
            codeId + AdUtils.decodeBase64Utf8("")
        )
        // Clicks are sent through trackEventReal with a null price, while onAdPrice uses
        // trackEvent with the received price.
        TrackHelper.trackEventReal(
            TrackEventParam.ad(
                AdUtils.decodeBase64Utf8(""),
                codeId,
                platform,
                null,
                type.ordinal,
                placementId
            )
        )
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}/${MadStrategyProvider.lastNetwork}")
        adState.isDisplayed = false
        adCallbacks.onAdClick(adState)
    }

    override fun onAdClose() {
        adState.isDisplayed = false
        // Cleared before removeFromParent so the state no longer reports the ad as shown once it
        // is taken off screen.
        adCallbacks.removeFromParent(adState)
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}")
    }

    override fun onAdLoaded() {
        // Same path as onAdViewAttached, except adView is left unchanged.
        adState.isDisplayed = true
        DebugLog.logDebug("${AdUtils.decodeBase64Utf8("")}${adState.codeId}")
        SdkUtils.trackAdEvent(
            adState.placementId,
            adState.codeId,
            adState.adType,
            adState.getPlatform()
        )
        adCallbacks.onAdComplete(adState)
    }
}
