/*
 * Wraps a GroMore rewarded video behind AdAdapter. loadAd installs two listeners on the same
 * reward ad, one for the first play and one for the play-again round, and then requests the ad;
 * the cached callback reports it as loaded. Both listeners forward show, show failure, click and
 * close the same way. They differ only on reward verification: the first play reports it as
 * rewarded and the replay reports it as completed.
 */
package cn.ixravan.mad.gromore

import ad.core.AdFailure
import ad.core.AdAdapter

import app.ad.util.AdUtils

import ads.util.ForegroundTracker

import android.app.Activity

import androidx.annotation.Keep

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo

@Keep
class GMRewardVideoAdapter(
    val activity: Activity,
    posId: String
) : AdAdapter() {
    /**
     * Shared by loadAd, both show overloads and destroy.
     */
    val rewardAd = GMRewardAd(activity, posId)

    override fun destroy() {
        rewardAd.destroy()
    }

    override fun loadAd() {
        //创建广告请求参数AdSlot
        val rewardSlot = GMAdSlotRewardVideo.Builder()
            .setOrientation(1)
            .build()

        // Listener for the first play, where reward verification maps to onAdRewarded.
        rewardAd.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {
                adListener?.onAdPrice(AdUtils.getPreEcpmDouble(rewardAd.showEcpm))
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                adListener?.onAdResult(AdFailure(adError.code, adError.message))
            }

            override fun onRewardClick() {
                adListener?.onAdClick()
            }

            override fun onRewardedAdClosed() {
                adListener?.onAdClose()
            }

            override fun onVideoComplete() {}
            override fun onVideoError() {}
            override fun onSkippedVideo() {}

            override fun onRewardVerify(p0: RewardItem) {
                adListener?.onAdRewarded()
            }

        })
        // Mirrors the first listener except for the verify event. A replay reward is reported as
        // onAdCompleted, so the listener can tell it apart from the first reward.
        rewardAd.setRewardPlayAgainListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {
                adListener?.onAdPrice(AdUtils.getPreEcpmDouble(rewardAd.showEcpm))
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                adListener?.onAdResult(AdFailure(adError.code, adError.message))
            }

            override fun onRewardClick() {
                adListener?.onAdClick()
            }

            override fun onRewardedAdClosed() {
                adListener?.onAdClose()
            }

            override fun onVideoComplete() {}
            override fun onVideoError() {}
            override fun onSkippedVideo() {}

            override fun onRewardVerify(p0: RewardItem) {
                adListener?.onAdCompleted()
            }

        })
        //请求广告
        rewardAd.loadAd(
            rewardSlot,
            object : GMRewardedAdLoadCallback {
                override fun onRewardVideoAdLoad() {

                }

                // Loaded is reported only after caching; the earlier load callback is left empty.
                override fun onRewardVideoCached() {
                    adListener?.onAdLoaded()
                }

                override fun onRewardVideoLoadFail(adError: AdError) {
                    adListener?.onAdResult(AdFailure(adError.code, adError.message))
                }

            });
    }

    override fun show() {
        val foreground = ForegroundTracker.getForegroundActivity()
        // Falls back to the constructor's activity when no foreground activity is tracked.
        rewardAd.showRewardAd(foreground ?: activity)
    }

    override fun show(activity: Activity) {
        rewardAd.showRewardAd(activity)
    }
}
