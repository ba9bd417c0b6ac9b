/*
 * Loads a TopOn native template ad through RealAd into a FrameLayout. It checks the rendered view,
 * a click on the call to action, and the close view that becomes visible after a 3 s countdown.
 * The listener turns the ad callbacks into a list of event names, so the test can assert their
 * order.
 */
package cn.ixravan.mad.topon

import ad.callback.AdEventAdapter
import ad.model.AdInfo
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.lifecycle.ActivityTracker
import com.anythink.nativead.api.ATNativeAdView
import com.solroto.adsdk.RealAd
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TopOnNativeTest {
    private lateinit var activity: Activity
    private val events = ArrayList<String>()
    private var container: ViewGroup? = null
    /**
     * Once the ad is loaded, it is rendered into the container if one has been set. The price
     * callback is recorded as "shown".
     */
    private val listener = object : AdEventAdapter() {
        override fun onAdComplete(advert: AdInfo) { events += "loaded"; container?.let(advert::renderInto) }
        override fun onAdPriceReceived(advert: AdInfo) { events += "shown" }
        override fun onAdClick(advert: AdInfo) { events += "click" }
        override fun removeFromParent(advert: AdInfo) { events += "close" }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // ScreenMetrics asks for the window manager under a hidden (empty) service name, which no
        // device answers: in the app both native loads stop there. This test device answers it.
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE))
        // Clears the tracker singleton so that init registers it again against this application.
        ActivityTracker.instance = null
        ActivityTracker.init(app)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Runs main-looper tasks due within the given time; with the default of 0, only tasks that are
     * already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the ad's call to action, then, once its 3 s countdown is over, its close view. */
    private fun clickThenClose(ad: View) {
        // Exactly one view may carry the text Open.
        ArrayList<View>().also { ad.findViewsWithText(it, "Open", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idle(3000)
        ad.findViewById<View>(R.id.closeView).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
    }

    @Test
    fun nativeTemplateShowsInItsContainer() {
        // Setting the field as well lets the listener render the ad into this layout.
        val container = FrameLayout(activity).also { container = it }
        activity.setContentView(container)
        RealAd.loadNativeTemplateAd("topon:b_native", listener)
        idle()
        // The rendered ad has to be the container's first child.
        assertTrue(container.getChildAt(0) is ATNativeAdView)
        clickThenClose(container)
        assertEquals(listOf("loaded", "shown", "click", "close"), events)
    }
}
