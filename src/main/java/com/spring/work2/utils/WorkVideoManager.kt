package com.spring.work2.utils

import ad.callback.AdEventAdapter
import ad.model.AdInfo
import com.ixnovik.vm_action.loading.IActionLoading
import com.solroto.adsdk.RealAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object WorkVideoManager {

    /**
     * Plays the reward video of slot [codeId] ([scene] names the place asking) with the loading
     * shown until it starts; returns 1 once it is closed after the reward, 0 when it fails or is
     * closed without it.
     */
    suspend fun showRewardVideo(loading: IActionLoading, codeId: String, scene: String): Int {
        loading.showActionLoading()
        return suspendCancellableCoroutine { cont ->
            var rewarded = false
            RealAd.loadRewardVideoAd(codeId, object : AdEventAdapter() {
                override fun onAdComplete(advert: AdInfo) {
                    loading.hideActionLoading()
                    advert.adSource?.show()
                }

                override fun onAdRewarded(advert: AdInfo) {
                    rewarded = true
                }

                override fun removeFromParent(advert: AdInfo) {
                    if (cont.isActive) cont.resume(if (rewarded) 1 else 0)
                }

                override fun onAdError(msg: String, body: String) {
                    loading.hideActionLoading()
                    if (cont.isActive) cont.resume(0)
                }
            })
        }
    }

    suspend fun watchVideo(loading: IActionLoading, codeId: String, scene: String) =
        showRewardVideo(loading, codeId, scene)

    suspend fun playRewardVideo(loading: IActionLoading, codeId: String, scene: String) =
        showRewardVideo(loading, codeId, scene)
}
