/*
 * Wraps a TopOn native ad behind the AdAdapter contract, so that a caller loads it first and then
 * places it in a container of its own. loadAd sends a request with size extras, and the ATNative
 * listener reports the outcome to adListener. show renders the loaded ad into a new ATNativeAdView
 * through TopOnNativeRenderer and mounts that view. If no ad is loaded, show reports a "no ad"
 * failure, while pause, resume, setVideoMute and destroy do nothing.
 */
package cn.ixravan.mad.topon

import ad.core.AdFailure
import ad.core.AdAdapter
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.util.ScreenMetrics
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener

internal class TopOnNativeAdapter(
    val context: Context,
    placementId: String,
    private val renderMode: Int
) : AdAdapter() {

    @JvmField
    var adInfo: ATAdInfo? = null

    /**
     * The load callback fires only after makeAdRequest, so the listener can use the base-class
     * adListener safely; every failure uses code -1 and the SDK's description.
     */
    private val nativeLoader = ATNative(context, placementId, object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            adListener?.onAdLoaded()
        }

        override fun onNativeAdLoadFail(adError: AdError) {
            adListener?.onAdResult(AdFailure(-1, adError.desc))
        }
    })

    override fun loadAd() {
        // Width goes in as a Float of the screen width, and the height keys are 0 or WRAP_CONTENT;
        // the template adapter passes Int sizes instead.
        val requestInfo = HashMap<String, Any>()
        val screenWidth = ScreenMetrics.getScreenWidth()
        requestInfo["key_width"] = screenWidth.toFloat()
        requestInfo["key_height"] = 0
        requestInfo["tt_image_height"] = 0
        requestInfo["gdtad_height"] = FrameLayout.LayoutParams.WRAP_CONTENT

        // Extras must be set before makeAdRequest so that they apply to this request.
        nativeLoader.setLocalExtra(requestInfo)
        nativeLoader.makeAdRequest()
    }

    /**
     * Pausing also mutes, and resume always unmutes, so a mute set earlier through
     * setVideoMute(true) is lost after a pause and resume.
     */
    override fun pause() {
        nativeLoader.nativeAd?.onPause()
        nativeLoader.nativeAd?.setVideoMute(true)
        nativeLoader.nativeAd?.pauseVideo()
    }

    override fun resume() {
        nativeLoader.nativeAd?.onResume()
        nativeLoader.nativeAd?.setVideoMute(false)
        nativeLoader.nativeAd?.resumeVideo()
    }

    override fun setVideoMute(mute: Boolean) {
        nativeLoader.nativeAd?.setVideoMute(mute)
    }

    override fun show(container: ViewGroup) {
        val nativeAd = nativeLoader.nativeAd
        if (nativeAd == null) {
            adListener?.onAdResult(AdFailure(-1, "no ad"))
            return
        } else {
            // A new renderer and view are built on every call, and the event listener holds that
            // renderer.
            val render = TopOnNativeRenderer(context, renderMode)
            nativeAd.setNativeEventListener(TopOnNativeEventListener(this@TopOnNativeAdapter, nativeAd, render))
            nativeAd.setDislikeCallbackListener(TopOnDislikeListener(this@TopOnNativeAdapter))
            val adView = ATNativeAdView(context)
            nativeAd.renderAdView(adView, render)
            // clickableViews is read only after renderAdView has filled the renderer, so reading
            // it earlier would give no views.
            val clickableViews = render.clickableViews
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.END
            nativeAd.prepare(adView, clickableViews, params)
            clickViews = render.clickableViews
            // The container is cleared, and the ad view is taken off any previous parent, because
            // addView throws if the view already has one.
            container.run {
                removeAllViews()
                val parent = (adView.parent as? ViewGroup)
                if (parent != null) {
                    parent.removeView(adView)
                }
                addView(adView)
            }
        }
    }

    override fun destroy() {
        nativeLoader.nativeAd?.destory()
    }

    /**
     * Lets a custom close control report a close to adListener.
     */
    val customCloseCallback: () -> Unit? = {
        adListener?.onAdClose()
    }
}
