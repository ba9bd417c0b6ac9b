/*
 * Wraps a GDT reward video ad behind the AdAdapter interface. The init block first initializes the
 * SDK. It then builds a listener that forwards the exposure price, reward, click, cache, close and
 * error events to adListener, and finally creates the ad. loadAd and show forward to that ad.
 */
package app.nativead

import ad.core.AdFailure
import ad.core.AdAdapter
import android.content.Context
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class RewardVideoAdAdapter(context: Context, appId: String, posId: String) : AdAdapter() {
    private val rewardVideoAd: RewardVideoAD

    init {
        // Set here in the init block, since the class does not override the property the way the
        // other adapters do.
        adSourcePlatform = 8
        AdSdkUtils.initGdtSdk(context, appId)
        val listener: RewardVideoADListener = object : RewardVideoADListener {
            override fun onADLoad() {}
            override fun onVideoComplete() {}
            override fun onADShow() {}
            override fun onADExpose() {
                adListener?.onAdPrice(rewardVideoAd.ecpm.toDouble())
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                adListener?.onAdRewarded()
            }

            override fun onADClick() {
                adListener?.onAdClick()
            }

            // Loaded is reported only once the video is cached, not on onADLoad, so callers should
            // show after onAdLoaded.
            override fun onVideoCached() {
                adListener?.onAdLoaded()
            }

            override fun onADClose() {
                adListener?.onAdClose()
            }

            override fun onError(adError: AdError) {
                adListener?.onAdResult(AdFailure(adError.errorCode, adError.errorMsg))
            }
        }
        // Assigned last. The listener reads rewardVideoAd only inside callbacks, which run after
        // this line.
        rewardVideoAd = RewardVideoAD(context, posId, listener)
    }

    override fun loadAd() {
        rewardVideoAd.loadAD()
    }

    override fun show() {
        rewardVideoAd.showAD()
    }

    override fun destroy() {
    }
}
