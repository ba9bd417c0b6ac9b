/*
 * Loads a TopOn native ad and renders it as soon as it arrives, then hands the finished view to
 * adListener.onAdViewAttached. It does not offer show(container), so the caller attaches the view
 * itself. Rendering always uses TopOnNativeRenderer with mode 2. Events and dislikes go through
 * the forwarder classes, which receive this adapter.
 */
package cn.ixravan.mad.topon

import ad.core.AdFailure
import ad.core.AdAdapter
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import ads.util.ScreenMetrics
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener

internal class TopOnNativeTemplateAdapter(
    val context: Context,
    appId: String,
    placementId: String
) : AdAdapter() {

    @JvmField
    var adInfo: ATAdInfo? = null

    private val nativeLoader: ATNative = ATNative(context, placementId, object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            // The callback reads nativeLoader within the loader's own initializer, which works
            // because the callback runs only after makeAdRequest.
            val nativeAd = nativeLoader.nativeAd
            if (nativeAd == null) {
                adListener?.onAdResult(AdFailure(-1, "no ad"))
                return
            }
            nativeAd.setNativeEventListener(TopOnNativeEventForwarder(this@TopOnNativeTemplateAdapter))
            nativeAd.setDislikeCallbackListener(TopOnDislikeForwarder(this@TopOnNativeTemplateAdapter))
            val adView = ATNativeAdView(context)
            val renderer = TopOnNativeRenderer(context, 2)
            nativeAd.renderAdView(adView, renderer)
            val clickableViews = renderer.clickableViews
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.END
            // prepare receives the clickable views that renderAdView has just produced, so the two
            // calls must stay in this order.
            nativeAd.prepare(adView, clickableViews, params)
            adListener?.onAdViewAttached(adView)
        }

        override fun onNativeAdLoadFail(adError: AdError) {
            adListener?.onAdResult(AdFailure(-1, adError.desc))
        }
    })

    override fun loadAd() {
        val requestInfo = HashMap<String, Any>()
        val screenWidth = ScreenMetrics.getScreenWidth()
        // Width and height are both the screen width in pixels, which gives a square size hint,
        // for example 1080 by 1080.
        requestInfo["key_width"] = screenWidth
        requestInfo["key_height"] = screenWidth
        requestInfo["tt_image_height"] = 0
        requestInfo["gdtad_height"] = FrameLayout.LayoutParams.WRAP_CONTENT

        nativeLoader.setLocalExtra(requestInfo)
        nativeLoader.makeAdRequest()
    }

    override fun setVideoMute(mute: Boolean) {
        nativeLoader.nativeAd?.setVideoMute(mute)
    }

    /**
     * Destroys only the loaded ad, and does nothing if the load never succeeded.
     */
    override fun destroy() {
        nativeLoader.nativeAd?.destory()
    }
}
