/*
 * Wraps a Pangle full-screen video ad behind AdAdapter. Construction initializes CSJAdHelper with
 * the app id. loadAd builds a portrait slot and asks the SDK for the ad, keeping the returned ad
 * and routing its show, click and close events to adListener. Readiness is reported only when the
 * SDK says the video is cached, and errors are reported as AdFailure. The show overloads differ
 * only in which activity presents the ad, and destroy releases nothing.
 */
package ad.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.solroto.adsdk.adapter.chuanshanjia.helper.CSJAdHelper
import ad.core.AdFailure
import ad.core.AdAdapter
import ads.util.DebugLog
import app.ad.util.AdUtils

internal class FullScreenVideoAdapter(
    private val activity: Activity,
    appId: String,
    private val codeId: String
) : AdAdapter() {

    /**
     * Set when the SDK returns the ad and null until then, so every show call before a load does
     * nothing.
     */
    private var videoAd: TTFullScreenVideoAd? = null

    init {
        // Initialization is requested on construction, ahead of any loadAd call.
        CSJAdHelper.init(activity, appId)
    }

    override var adSourcePlatform: Int = 15

    fun getContext(): Activity = activity

    override fun loadAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            // 模板广告期望的大小，单位dp
            .setExpressViewAcceptedSize(300f, 300f)
            // 期望的图片大小，单位px
            .setImageAcceptedSize(640, 320)
            // 是否支持 DeepLink, true支持，false不支持
            .setSupportDeepLink(true)
            .setOrientation(1)
            .build();

        // Each load creates a new TTAdNative from the constructor's activity.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    videoAd = ad
                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            // A show is reported as a price of 0.0; no bid value comes from the
                            // SDK here.
                            this@FullScreenVideoAdapter.adListener?.onAdPrice(0.0)
                        }

                        override fun onAdVideoBarClick() {
                            this@FullScreenVideoAdapter.adListener?.onAdClick()
                        }

                        override fun onAdClose() {
                            this@FullScreenVideoAdapter.adListener?.onAdClose()
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onSkippedVideo() {
                        }
                    })

                }

                // Listeners get onAdLoaded from this no-argument cached callback, not from
                // onFullScreenVideoAdLoad, so the ready signal comes only after the video is
                // cached.
                override fun onFullScreenVideoCached() {
                    this@FullScreenVideoAdapter.adListener?.onAdLoaded()
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

                }

                override fun onError(code: Int, message: String) {
                    // The SDK's own code and message are passed through unchanged.
                    this@FullScreenVideoAdapter.adListener?.onAdResult(AdFailure(code, message))
                }

            })
    }


    override fun loadFullScreenAD() {
        loadAd()
    }

    override fun show() {
        DebugLog.logDebug(AdUtils.decodeBase64Utf8("") + codeId + "/" + activity)
        videoAd?.showFullScreenVideoAd(activity)
    }

    /**
     * Uses the caller's activity, whereas show() always uses the constructor's.
     */
    override fun showFullScreenAD(activity: Activity) {
        videoAd?.showFullScreenVideoAd(activity)
    }

    override fun show(activity: Activity) {
        videoAd?.showFullScreenVideoAd(activity)
    }

    override fun destroy() {
    }
}
