package app.ads.reward

import ad.callback.DownloadEventAdapter
import ad.model.AdInfo
import android.app.Activity
import android.os.Looper
import android.view.View
import com.solroto.adsdk.model.AdType
import com.solroto.adsdk.provider.MadStrategyProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardVideoAdapterTest {

    @Test
    fun rewardVideoReachesRewardAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val adapter = RewardVideoAdapter(activity, "bqt-app", "b_reward")
        MadStrategyProvider.bind(AdInfo("baidu:b_reward", "b_reward", AdType.REWARD_VIDEO, adView = null, adSource = adapter), object : DownloadEventAdapter() {
            override fun onAdComplete(advert: AdInfo) { events += "loaded"; advert.adSource!!.show() }
            override fun onAdPriceReceived(advert: AdInfo) { events += "shown" }
            override fun onAdDismiss(advert: AdInfo?) { events += "reward" }
            override fun removeFromParent(advert: AdInfo) { events += "close" }
        })
        adapter.loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewWithTag<View>("close").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "reward", "close"), events)
    }
}
