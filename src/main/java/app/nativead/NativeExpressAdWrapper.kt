/*
 * Adapts the SDK's NativeExpressAD to the AdAdapter listener: loadAd requests one ad and the SDK
 * callbacks are forwarded to adListener. A loaded list has every view rendered and its first view
 * attached; an empty list, a render failure or no ad is reported as an AdFailure. Exposure stores
 * the view's ecpm and reports it as the price.
 */
package app.nativead

import ad.core.AdFailure
import ad.core.AdAdapter
import android.content.Context
import app.ad.util.AdUtils
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

class NativeExpressAdWrapper(val context: Context, appId: String, posId: String) : AdAdapter() {

    init {
        AdUtils.decodeBase64Utf8("")
        AdUtils.decodeBase64Utf8("")
        AdUtils.decodeBase64Utf8("")
    }

    var ecpm = 0

    private val nativeExpressAD: NativeExpressAD = NativeExpressAD(
        context, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
        posId, object : NativeExpressAD.NativeExpressADListener {


        override fun onRenderSuccess(view: NativeExpressADView?) {}

        override fun onRenderFail(view: NativeExpressADView?) {
            adListener?.onAdResult(AdFailure( -1, AdUtils.decodeBase64Utf8("")))
        }

        override fun onADExposure(view: NativeExpressADView?) {
            // ecpm falls back to 0 when the view is null.
            ecpm = view?.ecpm ?: 0
            adListener?.onAdPrice(ecpm.toDouble())
        }

        override fun onADClicked(view: NativeExpressADView?) {
            val listener = adListener ?: return
            listener.onAdClick()
        }


        override fun onADClosed(view: NativeExpressADView?) {
            adListener?.onAdClose()
        }

        override fun onADLeftApplication(item: NativeExpressADView?) {
        }

        override fun onNoAD(error: AdError) {

            adListener?.onAdResult(AdFailure(error.errorCode, error.errorMsg))
        }

        override fun onADLoaded(item: List<NativeExpressADView>?) {
            if (item.isNullOrEmpty()) {

                adListener?.onAdResult(AdFailure( -1, AdUtils.decodeBase64Utf8("")))
                return
            }
            // Every returned view is rendered, though only item[0] is handed to the listener.
            item.forEach {view ->
                view.render()
            }

            adListener?.onAdViewAttached(item[0])
        }
    })

    override var adSourcePlatform = 8


    override fun loadAd() {
        // Requests one ad; the results arrive through the listener above.
        nativeExpressAD.loadAD(1)
    }

    override fun destroy() {}
}
