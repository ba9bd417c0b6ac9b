package app.ad.util

import ad.core.AdFailure
import ad.core.AdListener
import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener

/**
 * A GroMore express ad's events: once rendered, its view goes into the container, which is handed on as the
 * ad's view; shown reports the price, clicked the click.
 */
class ExpressAdCallback(
    private val adListener: AdListener?,
    private val nativeAd: GMNativeAd,
    private val container: View
) : GMNativeExpressAdListener {
    override fun onAdClick() {
        adListener?.onAdClick()
    }

    override fun onAdShow() {
        adListener?.onAdPrice(AdUtils.getPreEcpmDouble(nativeAd.showEcpm))
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        adListener?.onAdResult(AdFailure(code, message ?: ""))
    }

    override fun onRenderSuccess(width: Float, height: Float) {
        val view = nativeAd.expressView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        (container as ViewGroup).addView(view)
        adListener?.onAdViewAttached(container)
    }
}
