/*
 * Checks that pressing back on MainActivity, once the home page is up, opens
 * Work2RetainDialogFragment for the app-back ad slot instead of finishing. It also checks that the
 * dialog fills its text from the server's withdraw total, and that its exit button then finishes
 * the activity. AppServer is stopped after the test.
 */
package com.solroto.app.ui.main

import com.solroto.withdraw.WithdrawTestKit.waitUntil
import com.spring.work2.net.startAppWithServer
import com.spring.work2.ui.retain.Work2RetainDialogFragment
import com.spring.work2.ui.widget.Work2RewardDialog
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun stop() = AppServer.stop()

    @Test
    fun backOpensRetainDialogWithTheServersOffer() {
        startAppWithServer()
        // MediaInfo(100, 0) gives every track a 100 ms duration and no preparation delay, so the
        // player needs no real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) } // the home page's music
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the home page has started (its new-user gift is up): no login of its own left running into the next test
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.any { it is Work2RewardDialog } }
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        // The dialog is looked up with its class name as the fragment tag.
        val retain = activity.supportFragmentManager
            .findFragmentByTag(Work2RetainDialogFragment::class.java.name) as Work2RetainDialogFragment
        // The dialog receives the app-back ad slot as its adPosition argument.
        assertEquals(activity.getString(R.string.ad_app_back), retain.requireArguments().getString("adPosition"))
        assertFalse(activity.isFinishing)
        // The text is filled only after a server answer on another thread, so it is polled instead
        // of read at once.
        waitUntil { retain.binding.tvDesc.text.isNotEmpty() }
        assertTrue(retain.binding.tvDesc.text.startsWith("已提现0.0元")) // a new device has withdrawn nothing
        retain.binding.tvExit.performClick()
        assertTrue(activity.isFinishing)
    }
}
