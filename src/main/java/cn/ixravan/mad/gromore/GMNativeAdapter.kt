/*
 * Loads one GroMore native ad and turns it into a view for the inherited adListener. loadAd builds
 * a slot asking for a single ad sized to the screen width, and the load callback uses the first ad
 * returned. Express ads go into an ExpressAdView that the SDK renders, with ExpressAdCallback
 * receiving the render results and the container. Other ads fill a LargeVideoAdView by hand with a
 * title, source, description, action button and an icon fetched asynchronously, and that view is
 * then passed to onAdViewAttached. Load failures reach the listener as AdFailure results.
 */
package cn.ixravan.mad.gromore

import ad.core.AdFailure
import ad.core.AdAdapter

import app.format.LogWriter

import app.ad.util.DislikeCallback
import app.ad.util.ExpressAdView
import app.ad.util.LargeVideoAdView
import app.ad.util.ExpressAdCallback
import app.ad.util.SelfRenderAdCallback

import imagefetch.BitmapRequest

import imageloader.ImageTarget


import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.who.prcb.lucky.R

import java.lang.ref.WeakReference

@Keep
class GMNativeAdapter(
    val context: Context,
    posId: String
) : AdAdapter() {
    /**
     * Loader shared by loadAd and destroy; destroy releases it.
     */
    val nativeLoader = GMUnifiedNativeAd(context, posId)

    override fun destroy() {
        nativeLoader.destroy()
    }

    override fun loadAd() {
        val nativeSlot = GMAdSlotNative.Builder()
            .setAdStyleType(1)
            .setImageAdSize(context.resources.displayMetrics.widthPixels, 0) // 期望view大小
            .setAdCount(1) // 请求一条广告
            .setDownloadType(0)
            .build()

        nativeLoader.loadAd(
            nativeSlot,
            object : GMNativeAdLoadCallback {
                override fun onAdLoaded(ads: List<GMNativeAd>) {
                    // An empty result stops here and no view is built. The -1 "no ad" result goes
                    // through LogWriter.notifyResult together with the listener, and only when a
                    // listener is set.
                    if (ads.isEmpty()) {
                        adListener?.let { LogWriter.notifyResult(-1, "no ad", it) }
                        return
                    }
                    // Only the first ad is used, matching the slot's request for a single ad.
                    val nativeAd = ads.first()
                    // The adapter's listener, taken once for the views built below.
                    val adListener = this@GMNativeAdapter.adListener
                    val adViewContainer: View
                    if (nativeAd.isExpressAd) {
                        adViewContainer = ExpressAdView(context)

                        (adViewContainer.context as? Activity).apply {
                            if (this != null && nativeAd.hasDislike()) {
                                nativeAd.setDislikeCallback(this, DislikeCallback(adListener))
                            }

                            nativeAd.setNativeAdListener(
                                ExpressAdCallback(
                                    adListener,
                                    nativeAd,
                                    adViewContainer
                                )
                            )
                            // Render is called after the listener is set so its results reach
                            // ExpressAdCallback.
                            nativeAd.render()
                        }
                    } else {
                        adViewContainer = LargeVideoAdView(context)

                        // These lookups expect the LargeVideoAdView layout to contain these ids.
                        // Only the icon view is declared nullable, and it is checked before use.
                        val adTitle: TextView =
                            adViewContainer.findViewById(R.id.tv_listitem_ad_title)
                        val appSource: TextView =
                            adViewContainer.findViewById(R.id.tv_listitem_ad_source)
                        val adDescription: TextView =
                            adViewContainer.findViewById(R.id.tv_listitem_ad_desc)
                        val adButton: Button =
                            adViewContainer.findViewById(R.id.btn_listitem_creative)
                        val adLogo: ImageView? =
                            adViewContainer.findViewById(R.id.iv_listitem_icon)

                        nativeAd.setNativeAdListener(
                            SelfRenderAdCallback(
                                adListener,
                                nativeAd
                            )
                        )

                        // The container and its text and icon views go in the first list, and the
                        // action button alone goes in the second, along with the container's
                        // viewBinder.
                        nativeAd.registerView(
                            adViewContainer,
                            listOf(adViewContainer, appSource, adTitle, adDescription, adLogo),
                            listOf<View>(adButton), adViewContainer.viewBinder
                        )
                        adTitle.text = nativeAd.title

                        appSource.text = nativeAd.source

                        adDescription.text = nativeAd.description

                        //交互类型
                        when (nativeAd.interactionType) {
                            // Types 2, 3 and 4 show the ad's action text, each with its own fixed
                            // fallback label when that text is empty. Type 5 always shows a fixed
                            // label, and any other type hides the button.
                            2, 3 -> {
                                adButton.visibility = View.VISIBLE
                                adButton.text =
                                    if (TextUtils.isEmpty(nativeAd.actionText)) "查看详情" else nativeAd.actionText
                            }

                            4 -> {
                                adButton.visibility = View.VISIBLE
                                adButton.text =
                                    if (TextUtils.isEmpty(nativeAd.actionText)) "立即下载" else nativeAd.actionText
                            }

                            5 -> {
                                adButton.visibility = View.VISIBLE
                                adButton.text = "立即拨打"
                            }

                            else -> {
                                // GONE rather than INVISIBLE, so the hidden button takes no space
                                // in the layout.
                                adButton.visibility = View.GONE
                            }
                        }

                        val imageLoader = ImageTarget(adViewContainer.context)
                        //加载广告Logo
                        val iconUrl = nativeAd.iconUrl
                        // The icon is fetched only when the layout has the icon view and the ad
                        // supplies a non-empty icon URL; otherwise the view keeps what the layout
                        // gives it.
                        if (adLogo != null && !TextUtils.isEmpty(iconUrl)) {
                            imageLoader.view = adLogo
                            if (imageLoader.view is ImageView) {
                                val loaderContext = imageLoader.context
                                val logoView = imageLoader.view as ImageView
                                // 异步加载图标图片
                                val request = BitmapRequest()
                                request.url = iconUrl
                                // The view is held through a WeakReference, so the request does
                                // not by itself keep the ad view alive.
                                request.imageViewRef = WeakReference(logoView)
                                request.memCache = false
                                request.fileCache = true
                                request.targetWidth = 0
                                request.fallbackId = 0
                                request.preset = null
                                request.animationId = 0
                                request.ratio = 0.0f
                                request.anchor = Float.MAX_VALUE
                                request.policy = 0
                                request.rotation = 0
                                request.headers = null
                                // The load runs with the ImageTarget's context, which is the
                                // container's context.
                                request.load(loaderContext)
                            }
                        }

                        // Only the non-express branch reports the view here; in the express branch
                        // the container goes to ExpressAdCallback instead.
                        adListener?.onAdViewAttached(adViewContainer)
                    }
                }

                // Load failures pass on the SDK's code and message unchanged.
                override fun onAdLoadedFail(adError: AdError) {
                    adListener?.onAdResult(AdFailure(adError.code, adError.message))
                }

            })
    }

}
