package com.solroto.adsdk

import ad.callback.AdEventHandler
import ad.callback.AdEventAdapter
import ad.feed.BaiduFeedLoader
import ad.model.AdInfo
import ad.pangle.FullScreenVideoAdapter
import ad.pangle.NativeExpressAdapter
import ad.pangle.RewardVideoAdapter
import ads.AdNetworkInit
import ads.baidu.BaiduInterstitialAd
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.kuaishou.KsFeedAdAdapter
import app.ad.kuaishou.KsRewardVideoAdapter
import app.lifecycle.ActivityTracker
import app.nativead.InterstitialAdAdapter
import app.nativead.NativeExpressAdWrapper
import app.nativead.RewardVideoAdAdapter
import app.nativead.SplashAdAdapter
import cn.ixravan.mad.gromore.GMInterstitialAdapter
import cn.ixravan.mad.gromore.GMNativeAdapter
import cn.ixravan.mad.gromore.GMRewardVideoAdapter
import cn.ixravan.mad.gromore.GMSplashAdapter
import com.solroto.adsdk.model.AdType
import com.spring.work2.net.startAppWithServer
import com.who.prcb.lucky.server.AppServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.reflect.KClass

/**
 * The app's callers of RealAd, once started (SDKs initialised, an activity in front), asking for each network's slots
 * ("network:code id"): every callback of each ad type it offers reaches the caller through that network's adapter.
 */
@RunWith(RobolectricTestRunner::class)
class AdNetworksTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        startAppWithServer() // the track client keeps the first server address it is built with: the run's server
        ActivityTracker.instance = null
        ActivityTracker.init(RuntimeEnvironment.getApplication())
        AdNetworkInit.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() = AppServer.stop()

    private open class Call : AdEventAdapter() {
        val events = ArrayList<String>()
        var ad: AdInfo? = null
        override fun onAdComplete(advert: AdInfo) { ad = advert; events += "loaded" }
        override fun onAdError(msg: String, body: String) { events += "error" }
        override fun onAdPriceReceived(advert: AdInfo) { events += "shown" }
        override fun onAdClick(advert: AdInfo) { events += "click" }
        override fun onAdRewarded(advert: AdInfo?) { events += "reward" }
        override fun removeFromParent(advert: AdInfo) { super.removeFromParent(advert); events += "close" }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(tag: String) {
        activity.window.decorView.findViewWithTag<View>(tag)?.performClick()
        idle(1000)
    }

    /** Asks for the slot, shows what loads on a fresh screen (its container, or over the activity), taps it, then its close word. */
    private fun call(ask: (Call) -> Unit, show: (AdInfo, ViewGroup) -> Unit) = Call().also { call ->
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        ask(call)
        idle()
        call.ad?.let { show(it, container) }
        idle()
        tap("ad")
        tap("close")
    }

    private fun expect(adapter: KClass<*>?, call: Call, vararg events: String) {
        assertEquals(adapter, call.ad?.adSource?.let { it::class })
        assertEquals(if (adapter == null) listOf("error") else events.toList(), call.events)
    }

    /** The network's adapter for splash, reward video, interstitial and native; null where it offers none (an error then). */
    private fun offers(network: String, splash: KClass<*>?, reward: KClass<*>?, interstitial: KClass<*>?, native: KClass<*>?) {
        val inContainer = { ad: AdInfo, container: ViewGroup -> ad.renderInto(container) }
        val overActivity = { ad: AdInfo, _: ViewGroup -> ad.adSource!!.show() }
        expect(splash, call({ RealAd.loadSplashAd("$network:801", it) }, inContainer), "loaded", "shown", "click", "close")
        expect(reward, call({ RealAd.loadRewardVideoAd("$network:802", it) }, overActivity), "loaded", "shown", "click", "reward", "close")
        expect(interstitial, call({ RealAd.loadInteractionAd("$network:803", it) }, overActivity), "loaded", "shown", "click", "close")
        expect(native, call({ RealAd.loadNativeTemplateAd("$network:804", it) }, inContainer), "loaded", "shown", "click", "close")
    }

    @Test
    fun csj() = offers("csj", ad.pangle.SplashAdapter::class, RewardVideoAdapter::class, FullScreenVideoAdapter::class, NativeExpressAdapter::class)

    /** CSJ's splash shown in its loaded callback still reports its show; its reward video asked on a screen since closed
     *  plays on the one in front; its native asked with no screen in front answers an error. */
    @Test
    fun csjOffTheUsualPath() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val splash = object : Call() { override fun onAdComplete(advert: AdInfo) { super.onAdComplete(advert); advert.renderInto(container) } }
        RealAd.loadSplashAd("csj:801", splash)
        idle()
        assertEquals(listOf("loaded", "shown"), splash.events)

        val reward = Call()
        RealAd.loadRewardVideoAd("csj:802", reward)
        idle()
        activity.finish()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        reward.ad!!.adSource!!.show()
        idle()
        tap("ad")
        tap("close")
        assertEquals(listOf("loaded", "shown", "click", "reward", "close"), reward.events)

        val native = Call()
        val adapter = NativeExpressAdapter(activity, "", "804")
        adapter.adListener = AdEventHandler(AdInfo("csj:804", "804", AdType.NATIVE_TEMPLATE, adView = null, adSource = adapter), native)
        activity.finish()
        adapter.loadAd()
        idle()
        assertEquals(listOf("error"), native.events)
    }

    @Test
    fun groMore() = offers("gromore", GMSplashAdapter::class, GMRewardVideoAdapter::class, GMInterstitialAdapter::class, GMNativeAdapter::class)

    /** GroMore's native adapter given no activity (the app's context) still renders its express ad. */
    @Test
    fun groMoreNativeFromAppContext() {
        val call = Call()
        val adapter = GMNativeAdapter(RuntimeEnvironment.getApplication(), "804")
        adapter.adListener = AdEventHandler(AdInfo("gromore:804", "804", AdType.NATIVE_TEMPLATE, adView = null, adSource = adapter), call)
        adapter.loadAd()
        idle()
        assertEquals(listOf("loaded"), call.events)
    }

    @Test
    fun baidu() = offers("baidu", app.ads.splash.SplashAdapter::class, app.ads.reward.RewardVideoAdapter::class, BaiduInterstitialAd::class, BaiduFeedLoader::class)

    @Test
    fun kuaishou() = offers("ks", null, KsRewardVideoAdapter::class, null, KsFeedAdAdapter::class)

    @Test
    fun gdt() = offers("gdt", SplashAdAdapter::class, RewardVideoAdAdapter::class, InterstitialAdAdapter::class, NativeExpressAdWrapper::class)
}
