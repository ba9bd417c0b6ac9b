/*
 * Loads a native template ad through RealAd for a code id, given either as a string or as a string
 * resource. Once loading completes, the ad is rendered into the given container. Only completion
 * is handled here.
 */
package com.solroto.adsdk

import android.view.ViewGroup
import androidx.annotation.StringRes
import ad.callback.AdEventAdapter
import ad.model.AdInfo

object NativeAdHelper {

    fun loadNativeAdFromRes(container: ViewGroup, @StringRes codeId: Int) {
        val cId = container.context.getString(codeId)
        loadNativeAd(container, cId)
    }

    fun loadNativeAd(container: ViewGroup, codeId: String) {
        RealAd.loadNativeTemplateAd(codeId, object : AdEventAdapter() {
            override fun onAdComplete(ad: AdInfo) {
                ad.renderInto(container)
            }
        })
    }
}
