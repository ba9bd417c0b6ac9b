/*
 * Base of a network's ad adapter: a subclass must supply loadAd and destroy. The show overloads,
 * the full-screen load and the full-screen show each fall back to show() or loadAd, and show()
 * does nothing unless overridden.
 */
package ad.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup

abstract class AdAdapter {

    open var adSourcePlatform: Int = 0
    open var adAppDownloadListener: DownloadListener? = null
    open var adListener: AdListener? = null
    open var clickViews: List<View>? = null

    open fun loadFullScreenAD() = loadAd()

    open fun show() = Unit
    open fun show(activity: Activity) = show()
    open fun show(container: ViewGroup) = show()

    open fun showFullScreenAD(activity: Activity) = show(activity)

    open fun pause() = Unit
    open fun resume() = Unit
    open fun setVideoMute(isMute: Boolean) = Unit

    abstract fun destroy()

    abstract fun loadAd()
}
