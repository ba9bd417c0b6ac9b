/*
 * Loads a Pangle native express (template) ad sized to the screen width and passes its rendered
 * view to adListener. A load goes ahead only if ForegroundTracker reports an activity in front;
 * otherwise it fails at once with code -1. Each ad returned gets an interaction listener and is
 * rendered. It also gets a dislike callback tied to the current foreground activity. A successful
 * render delivers the view through onAdViewAttached, a failed one an AdFailure, and a dislike
 * choice counts as a close. One TTAdNative, made at construction, serves every load.
 */
package ad.pangle

import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import ad.core.AdFailure
import ad.core.AdAdapter
import ads.util.ForegroundTracker
import app.ad.util.AdUtils

internal class NativeExpressAdapter(
    private val context: Context,
    appId: String,
    private val codeId: String
) :
    AdAdapter() {
    /**
     * Built once from the constructor context and reused by every loadAd.
     */
    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
    override var adSourcePlatform: Int = 15

    override fun loadAd() {

        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            // 宽度为屏幕宽度换算的dp值，高度为0
            .setExpressViewAcceptedSize(
                (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density + 0.5f).toInt()
                    .toFloat(), 0f
            )
            .setImageAcceptedSize(640, 320)
            .build()

        // The activity is only checked here, not passed to the load; it is looked up again later
        // for the dislike callback.
        val activity = ForegroundTracker.getForegroundActivity()
        if (activity != null) {
            adNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onNativeExpressAdLoad(
                    list: List<TTNativeExpressAd>
                ) {
                    // An empty result is reported as a failure with code -1.
                    if (list.isEmpty()) {
                        adListener?.onAdResult(
                            AdFailure(
                                -1,
                                AdUtils.decodeBase64Utf8("")
                            )
                        )
                        return
                    }
                    // setAdCount(1) asks for one ad, but every ad in the list is wired and
                    // rendered, and all of them report to the same adListener.
                    for (ad in list) {
                        ad.setExpressInteractionListener(object :
                            TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View, type: Int) {
                                adListener?.onAdClick()
                            }

                            override fun onAdShow(view: View, type: Int) {
                                adListener?.onAdPrice(0.0)
                            }

                            override fun onRenderFail(view: View, message: String, code: Int) {
                                adListener?.onAdResult(AdFailure(code, message))
                            }

                            // The view reaches the listener only after a successful render, so
                            // callers attach it then.
                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                adListener?.onAdViewAttached(view)
                            }
                        })
                        // Rendering starts after the listener is set, so the render result reaches
                        // the listener above.
                        ad.render();
                        // If no activity is in front by now, the ad gets no dislike callback.
                        ForegroundTracker.getForegroundActivity()?.let {
                            ad.setDislikeCallback(
                                it,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onCancel() {

                                    }

                                    override fun onSelected(
                                        index: Int,
                                        reason: String?,
                                        forced: Boolean
                                    ) {
                                        // Any dislike reason is reported as a close; onCancel and
                                        // onShow report nothing.
                                        adListener?.onAdClose()
                                    }

                                    override fun onShow() {

                                    }
                                })
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    adListener?.onAdResult(AdFailure(code, message))
                }
            })
        } else {
            // With no foreground activity, no request is sent to the SDK.
            adListener?.onAdResult(AdFailure(-1, "no activity in front"))
        }
    }


    override fun destroy() {

    }
}
