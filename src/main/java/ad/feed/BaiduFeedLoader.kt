/*
 * Loads native feed ads through the Baidu mobads SDK and turns each result into a FeedNativeView.
 * The constructor initializes the SDK and then creates a BaiduNativeManager for the placement.
 * loadAd sends the request, and the SDK answers through the listener. On success, each ad is bound
 * to its own view, and its click registration is posted to run later. The first view is handed to
 * adListener. Failures are forwarded through LogWriter.
 */
package ad.feed

import android.content.Context
import android.view.View
import app.applog.AdDeviceAdapter
import app.format.LogWriter
import app.ad.util.AdUtils
import ad.core.AdFailure
import ad.core.AdAdapter
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.FeedNativeView
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.who.prcb.lucky.R
import sdk.AdSdkInitializer

internal class BaiduFeedLoader(
    val context: Context,
    appId: String,
    placeId: String
) : AdAdapter() {

    override var adSourcePlatform: Int = 22

    private val nativeManager: BaiduNativeManager

    init {
        // The SDK is initialized with the app id from a string resource before the manager for
        // placeId is created.
        AdSdkInitializer.init(
            context,
            context.getString(R.string.BQT_APPID)
        )
        nativeManager = BaiduNativeManager(context, placeId)
    }

    override fun loadAd() {
        val params = RequestParameters.Builder()
            .downloadAppConfirmPolicy(3)
            .build()

        nativeManager.loadFeedAd(
            params,
            object : BaiduNativeManager.FeedAdListener {

                // Both failure callbacks pass the SDK's code and message to
                // LogWriter.notifyResult, and nothing happens when adListener is null.
                override fun onNativeFail(code: Int, message: String) {
                    adListener?.let { listener ->
                        LogWriter.notifyResult(code, message, listener)
                    }
                }

                override fun onNoAd(code: Int, message: String) {
                    adListener?.let { listener ->
                        LogWriter.notifyResult(code, message, listener)
                    }
                }

                override fun onNativeLoad(ads: List<NativeResponse>) {
                    // The property is a var, so it is set again before results are delivered.
                    adSourcePlatform = 22

                    // Returning here keeps views[0] below from throwing on an empty list.
                    if (ads.isEmpty()) {
                        adListener?.onAdResult(
                            AdFailure(-1, AdUtils.decodeBase64Utf8(""))
                        )
                        return
                    }

                    val views = ArrayList<View>(ads.size)

                    ads.forEach { ad ->
                        val feedView = FeedNativeView(context)
                        // Every response is assumed to be an XAdNativeResponse, and any other type
                        // throws ClassCastException.
                        val response = ad as XAdNativeResponse

                        // 广告关闭 / 不喜欢监听
                        response.setAdDislikeListener(
                            AdDeviceAdapter(this@BaiduFeedLoader)
                        )

                        // 绑定 View
                        feedView.setAdData(response)

                        // 延迟注册点击事件
                        feedView.post(
                            FeedRegisterRunnable(
                                feedView = feedView,
                                response = response,
                                loader = this@BaiduFeedLoader
                            )
                        )

                        // Every ad gets a view and a posted registration, but only views[0] is
                        // passed to onAdViewAttached.
                        views.add(feedView)
                    }

                    // 当前展示第一个广告
                    adListener?.onAdViewAttached(views[0])
                }

                // The landing-page and video-download callbacks do nothing.
                override fun onLpClosed() {
                    // 落地页关闭
                }

                override fun onVideoDownloadFailed() {
                }

                override fun onVideoDownloadSuccess() {
                }
            }
        )
    }

    override fun destroy() {
    }
}
