/*
 * Maps an ad slot type to a Baidu adapter built with the Baidu app id from resources. Splash and
 * reward video use the app.ads adapters, while interstitial and feed use Baidu's own classes.
 */
package ads.baidu

import ad.core.AdAdapter
import ad.feed.BaiduFeedLoader
import android.app.Activity
import app.ads.reward.RewardVideoAdapter
import app.ads.splash.SplashAdapter
import com.solroto.adsdk.model.AdType
import com.who.prcb.lucky.R

/** Baidu's entry in MadStrategyProvider.networks (platform 22): the adapter for each slot type. */
internal object BaiduAds {
    fun create(activity: Activity, codeId: String, type: AdType): AdAdapter {
        val appId = activity.getString(R.string.BQT_APPID)
        // The when has no else and covers every AdType, so each type yields an adapter and a new
        // type fails to compile here.
        return when (type) {
            AdType.SPLASH -> SplashAdapter(activity, appId, codeId)
            AdType.REWARD_VIDEO -> RewardVideoAdapter(activity, appId, codeId)
            AdType.INTERACTION -> BaiduInterstitialAd(activity, appId, codeId)
            AdType.NATIVE_TEMPLATE -> BaiduFeedLoader(activity, appId, codeId)
        }
    }
}
