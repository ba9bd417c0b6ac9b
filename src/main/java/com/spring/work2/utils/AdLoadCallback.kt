package com.spring.work2.utils

import ad.callback.DownloadEventAdapter
import ad.model.AdInfo
import androidx.fragment.app.FragmentActivity

/** Shows a loaded interstitial over [activity]. */
class AdLoadCallback(private val activity: FragmentActivity) : DownloadEventAdapter() {
    override fun onAdComplete(adInfo: AdInfo) {
        adInfo.adSource?.show(activity)
    }
}
