package com.app.common

import ad.callback.DownloadEventAdapter
import ad.model.AdInfo

class InteractionAdListener : DownloadEventAdapter() {
    override fun onAdComplete(adInfo: AdInfo) {
        adInfo.adSource?.show()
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
