/*
 * Shows the home interstitial twice and checks that both are in the window and counted toward
 * today's total. It then moves the last show time back one day and checks that the count, and the
 * stored count, go back to 0.
 */
package com.app.common

import android.app.Activity
import android.os.Looper
import android.view.View
import app.lifecycle.ActivityTracker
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

@RunWith(RobolectricTestRunner::class)
class AppInteractionAdManagerTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Clears the tracker singleton so that init registers it again against this application.
        ActivityTracker.instance = null
        ActivityTracker.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun showInterstitial() {
        RealAd.loadInteractionAd(activity.getString(R.string.ad_home_insert), InteractionAdListener())
        // Runs the posted load and show steps before the next call.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shownInterstitialsCountTowardTodaysCapAndANewDayStartsAgain() {
        showInterstitial()
        showInterstitial()
        // Each shown interstitial adds one view with the text Ad to the window.
        val ads = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Ad", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(2, ads.size)
        assertEquals(2, AppInteractionAdManager.getShowCountToday())
        // Moving the last show time back 24 hours makes it fall on another day.
        AppInteractionAdManager.store.encode("lastShowTime", System.currentTimeMillis() - 24 * 3600 * 1000L)
        assertEquals(0, AppInteractionAdManager.getShowCountToday())
        // Reading today's count also stores the reset count.
        assertTrue(AppInteractionAdManager.store.decodeInt("showCount") == 0)
    }
}
