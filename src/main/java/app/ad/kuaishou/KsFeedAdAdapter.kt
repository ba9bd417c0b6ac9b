/*
 * Loads one feed ad through KsAdSDK and hands its view to the shared ad listener. The constructor
 * initializes the SDK through SdkInitializer, and loadAd converts the position id and requests
 * ads. When ads arrive, the load callback wires each ad's click, show and dislike events to
 * adListener, then attaches the first ad's view. That first ad is kept in feedAd so that later
 * show events can report its eCPM.
 */
package app.ad.kuaishou

import ad.core.AdFailure
import ad.core.AdAdapter
import sdk.SdkInitializer
import android.content.Context
import app.ad.util.AdUtils
import app.format.LogWriter
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene

class KsFeedAdAdapter(val context: Context, appId: String, private val posId: String) : AdAdapter() {

    /**
     * Set only after a load that returns ads; until then it is null, so onAdShow reports a price
     * of 0.0.
     */
    private var feedAd: KsFeedAd? = null
    override var adSourcePlatform: Int = 28

    init {
        SdkInitializer.init(context, appId)
    }

    override fun destroy() {
    }

    override fun loadAd() {
        val positionId: Long
        try {
            // posId must parse as a decimal Long. For example, "12345" parses, while "abc" fails:
            // the listener gets AdFailure with code -1 and the exception message, and no request
            // is sent.
            positionId = posId.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            adListener?.onAdResult(AdFailure(-1, e.message?:""))
            return
        }
        val scene: KsScene = KsScene.Builder(positionId).build()
        scene.setAdNum(1)
        // If getLoadManager returns null, the safe call skips the request and no callback of any
        // kind reaches adListener.
        KsAdSDK.getLoadManager()?.loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, msg: String) {
                adListener?.let { LogWriter.notifyResult(code, msg, it) }
            }

            override fun onFeedAdLoad(adList: List<KsFeedAd>?) {
                if (adList.isNullOrEmpty()) {
                    adListener?.onAdResult(AdFailure(-1, AdUtils.decodeBase64Utf8("")))
                } else {
                    for (ksFeedAd in adList) {
                        ksFeedAd.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                            override fun onAdClicked() {
                                adListener?.onAdClick()
                            }

                            override fun onAdShow() {
                                // The price comes from the stored first ad, not from the ad that
                                // fired the event, and is 0.0 when no ad is stored.
                                adListener?.onAdPrice(feedAd?.getECPM()?.toDouble() ?: 0.0)
                            }

                            override fun onDislikeClicked() {
                                adListener?.onAdClose()
                            }

                            override fun onDownloadTipsDialogShow() {
                            }

                            override fun onDownloadTipsDialogDismiss() {
                            }
                        })
                    }
                    feedAd = adList[0]
                    // A view is created for every returned ad, but only the first is attached, and
                    // only when it is non-null.
                    adList.map { it.getFeedView(context) }.let {
                        val view = it[0]
                        if (view != null) {
                            adListener?.onAdViewAttached(view)
                        }
                    }
                }
            }
        })
    }

}
