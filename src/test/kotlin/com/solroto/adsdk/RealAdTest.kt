/*
 * Exercises RealAd and WorkVideoManager through the ATRewardVideoAd and ATSplashAd classes,
 * reading what each ad puts on screen by its visible words ("Close", "Video", "Ad", "Splash").
 * Each test starts with the preload cache emptied, a fresh ActivityTracker and a new activity in
 * front, so the ad code finds a current screen. Timed behaviour is driven by idling the main
 * looper for the ad's own PLAY_MS or SHOW_MS. The tests cover a rewarded video watched in full or
 * cut short, an interstitial over the screen, a splash that hands on after its time, a cache hit
 * after preloadAd, and errors for bad slots.
 */
package com.solroto.adsdk

import ad.callback.AdEventAdapter
import ad.model.AdInfo
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.lifecycle.ActivityTracker
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.ixnovik.vm_action.loading.IActionLoading
import com.solroto.adsdk.model.AdType
import com.spring.work2.net.dropPreloadedAds
import com.spring.work2.utils.WorkVideoManager
import com.who.prcb.lucky.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RealAdTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Empties the preload cache so an ad cached by an earlier test cannot answer a fresh load
        // here.
        dropPreloadedAds()
        // Clearing the singleton before init lets init build a new tracker for this run's
        // application instead of keeping one from an earlier test.
        ActivityTracker.instance = null
        ActivityTracker.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the first view under root whose text or content description contains the given text,
     * ignoring case, or null if there is none.
     */
    private fun word(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    /**
     * Slot ids come from string resources, so the tests ask for the same placements the app uses.
     */
    private fun slot(id: Int) = activity.getString(id)

    @Test
    fun rewardVideoPlaysToRewardAndClose() {
        // Records each loading call in order: true for show, false for hide.
        val loading = ArrayList<Boolean>()
        val host = object : IActionLoading {
            override fun showActionLoading() { loading += true }
            override fun hideActionLoading() { loading += false }
        }
        var result = -1
        // The coroutine suspends in showRewardVideo until the ad ends, and result stays -1 until
        // then, so the later assertion sees the value it returned.
        MainScope().launch { result = WorkVideoManager.showRewardVideo(host, slot(R.string.ad_hp_video), "test") }
        idle()
        // The loading indicator is shown once and hidden once before the video is on screen.
        assertEquals(listOf(true, false), loading)
        val close = word(activity.window.decorView, "Close")!!
        // Idling for the ad's full play time is what earns the reward; closing after that makes
        // showRewardVideo return 1.
        idle(ATRewardVideoAd.PLAY_MS)
        close.performClick()
        idle()
        assertEquals(1, result)
        // Once closed, no view with the word Video is left in the window.
        assertNull(word(activity.window.decorView, "Video"))
    }

    @Test
    fun rewardVideoClosedEarlyGivesNoReward() {
        val host = object : IActionLoading {
            override fun showActionLoading() {}
            override fun hideActionLoading() {}
        }
        var result = -1
        MainScope().launch { result = WorkVideoManager.watchVideo(host, slot(R.string.ad_picture_video), "test") }
        idle()
        // The video is closed before PLAY_MS has passed and the looper is then idled past it. It
        // must still return 0, so the reward is not granted late.
        word(activity.window.decorView, "Close")!!.performClick()
        idle(ATRewardVideoAd.PLAY_MS)
        assertEquals(0, result)
        // One whose screen is left while it loads cannot play: it ends the same way.
        result = -1
        MainScope().launch { result = WorkVideoManager.watchVideo(host, slot(R.string.ad_picture_video), "test") }
        // Runs only the first queued task, so the load has begun but has not finished when the
        // activity is finished.
        shadowOf(Looper.getMainLooper()).runOneTask()
        activity.finish()
        idle()
        assertEquals(0, result)
    }

    @Test
    fun interstitialShowsOverTheScreenAndCloses() {
        var closed: AdInfo? = null
        // Showing from onAdComplete puts the interstitial over the activity's window;
        // removeFromParent is the callback for its close.
        RealAd.loadInteractionAd(slot(R.string.ad_insert_withdraw), object : AdEventAdapter() {
            override fun onAdComplete(advert: AdInfo) {
                advert.adSource?.show()
            }

            override fun removeFromParent(advert: AdInfo) {
                closed = advert
            }
        })
        idle()
        assertNotNull(word(activity.window.decorView, "Ad"))
        word(activity.window.decorView, "Close")!!.performClick()
        // The closed AdInfo carries the placement id the load was asked for.
        assertEquals(slot(R.string.ad_insert_withdraw), closed?.placementId)
        assertNull(word(activity.window.decorView, "Ad"))
    }

    @Test
    fun splashShowsThenHandsOn() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var handedOn = false
        // The slot is written as network:code id; renderInto places the splash inside the
        // container instead of over the window.
        RealAd.loadSplashAd("topon:b_splash", object : AdEventAdapter() {
            override fun onAdComplete(advert: AdInfo) = advert.renderInto(container)

            override fun removeFromParent(advert: AdInfo) {
                handedOn = true
            }
        })
        idle()
        assertNotNull(word(container, "Splash"))
        assertFalse(handedOn)
        // The splash stays until ATSplashAd.SHOW_MS has passed, then calls removeFromParent and
        // leaves the container.
        idle(ATSplashAd.SHOW_MS)
        assertTrue(handedOn)
        assertNull(word(container, "Splash"))
    }

    @Test
    fun preloadedSlotIsServedFromTheCache() {
        var preloaded = false
        // The callback receives whether the preload succeeded.
        RealAd.preloadAd(slot(R.string.ad_insert_withdraw), AdType.INTERACTION) { preloaded = it }
        idle()
        assertTrue(preloaded)
        var served: AdInfo? = null
        RealAd.loadInteractionAd(slot(R.string.ad_insert_withdraw), object : AdEventAdapter() {
            override fun onAdComplete(advert: AdInfo) {
                served = advert
            }
        })
        // No idling: a fresh load answers only later on the main thread.
        assertNotNull(served)
        // The served ad can be shown directly, and its view appears without idling.
        served!!.adSource?.show()
        assertNotNull(word(activity.window.decorView, "Ad"))
    }

    @Test
    fun unknownSlotsReachTheCallerAsErrors() {
        val errors = ArrayList<String>()
        val listener = object : AdEventAdapter() {
            override fun onAdError(msg: String, body: String) {
                errors += body
            }
        }
        // An unknown network prefix reports the whole slot string as the error body; a known
        // network with an empty code reports the empty-id message.
        RealAd.loadInteractionAd("nowhere:b_1", listener)
        RealAd.loadSplashAd("topon:", listener)
        idle()
        // Both errors arrive after one idle, in the order the loads were asked.
        assertEquals(listOf("nowhere:b_1", "placement id is empty"), errors)
    }
}
