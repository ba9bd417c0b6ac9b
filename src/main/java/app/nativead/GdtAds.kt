/*
 * Maps a slot type to its adapter, each built with the activity, the network app id read from
 * resources and the slot's code id.
 */
package app.nativead

import ad.core.AdAdapter
import android.app.Activity
import com.solroto.adsdk.model.AdType
import com.who.prcb.lucky.R

/** GDT's entry in MadStrategyProvider.networks (platform 8): the adapter for each slot type. */
internal object GdtAds {
    fun create(activity: Activity, codeId: String, type: AdType): AdAdapter {
        val appId = activity.getString(R.string.gdt_app_id)
        // The when is used as a value with no else branch, so a new AdType won't compile until it
        // gets an adapter here.
        return when (type) {
            AdType.SPLASH -> SplashAdAdapter(activity, appId, codeId)
            AdType.REWARD_VIDEO -> RewardVideoAdAdapter(activity, appId, codeId)
            AdType.INTERACTION -> InterstitialAdAdapter(activity, appId, codeId)
            AdType.NATIVE_TEMPLATE -> NativeExpressAdWrapper(activity, appId, codeId)
        }
    }
}
