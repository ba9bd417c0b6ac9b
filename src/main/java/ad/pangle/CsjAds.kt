/*
 * Maps an ad slot type to a Pangle adapter, built with the app id read from resources on each
 * call.
 */
package ad.pangle

import ad.core.AdAdapter
import android.app.Activity
import com.solroto.adsdk.model.AdType
import com.who.prcb.lucky.R

/** Pangle/CSJ's entry in MadStrategyProvider.networks (platform 15): the adapter for each slot type. */
internal object CsjAds {
    fun create(activity: Activity, codeId: String, type: AdType): AdAdapter {
        val appId = activity.getString(R.string.csj_app_id)
        // The when has no else and covers every AdType, so each type gets an adapter and a new
        // AdType value fails to compile here. INTERACTION uses the full-screen video adapter.
        return when (type) {
            AdType.SPLASH -> SplashAdapter(activity, appId, codeId)
            AdType.REWARD_VIDEO -> RewardVideoAdapter(activity, appId, codeId)
            AdType.INTERACTION -> FullScreenVideoAdapter(activity, appId, codeId)
            AdType.NATIVE_TEMPLATE -> NativeExpressAdapter(activity, appId, codeId)
        }
    }
}
