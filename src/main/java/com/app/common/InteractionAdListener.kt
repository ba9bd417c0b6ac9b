/*
 * Shows a loaded home interstitial, counts it toward today's limit and schedules the next one once
 * the ad is removed.
 */
package com.app.common

import ad.callback.AdEventAdapter
import ad.model.AdInfo

class InteractionAdListener : AdEventAdapter() {
    override fun onAdComplete(adInfo: AdInfo) {
        adInfo.adSource?.show()
        // Reads through getShowCountToday first, which resets an earlier day's count, so the first
        // show of a day stores 1.
        var count = AppInteractionAdManager.getShowCountToday()
        count++
        AppInteractionAdManager.store.apply {
            encode("showCount", count)
            encode("lastShowTime", System.currentTimeMillis())
        }
    }

    override fun removeFromParent(adInfo: AdInfo) {
        AppInteractionAdManager.checkNext()
    }
}
