/*
 * Shows the loaded ad over the activity given at construction once the SDK reports it complete.
 */
package com.spring.work2.utils

import ad.callback.AdEventAdapter
import ad.model.AdInfo
import androidx.fragment.app.FragmentActivity

/** Shows a loaded interstitial over [activity]. */
class AdLoadCallback(private val activity: FragmentActivity) : AdEventAdapter() {
    override fun onAdComplete(adInfo: AdInfo) {
        // Nothing is shown when the ad carries no source.
        adInfo.adSource?.show(activity)
    }
}
