/*
 * Registers a bound feed view for click handling once it has a parent. It is posted from
 * BaiduFeedLoader so that it runs after the view has been attached.
 */
package ad.feed

import android.view.View
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.FeedNativeView
import com.baidu.mobads.sdk.api.XAdNativeResponse

internal class FeedRegisterRunnable(
    private val feedView: FeedNativeView,
    private val response: XAdNativeResponse,
    private val loader: BaiduFeedLoader
) : Runnable {
    override fun run() {
        val parent = feedView.parent
        val viewGroup = parent as? ViewGroup
        // If there is no ViewGroup parent at run time, registration is skipped and is not retried.
        if (viewGroup != null) {
            val clickableViews = listOf<View>(feedView)
            response.registerViewForInteraction(
                viewGroup,
                clickableViews,
                emptyList<View>(),
                BaiduInteractionListener(loader)
            )
        }
    }
}
