package app.ad.kuaishou

import ad.core.AdAdapter
import android.app.Activity
import com.solroto.adsdk.model.AdType
import com.who.prcb.lucky.R

/** Kuaishou's entry in MadStrategyProvider.networks (platform 28): reward video and feed; it has no splash or interstitial. */
internal object KsAds {
    fun create(activity: Activity, codeId: String, type: AdType): AdAdapter? {
        val appId = activity.getString(R.string.ks_app_id)
        return when (type) {
            AdType.REWARD_VIDEO -> KsRewardVideoAdapter(activity, appId, codeId, "false")
            AdType.NATIVE_TEMPLATE -> KsFeedAdAdapter(activity, appId, codeId)
            else -> null
        }
    }
}
