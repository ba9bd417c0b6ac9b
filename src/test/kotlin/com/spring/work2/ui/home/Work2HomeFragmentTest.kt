/*
 * Tests the home fragment inside a real MainActivity against AppServer: the new-user gift dialog
 * and its balance fly-in, a page reward doubled through a rewarded video, the two-part text of a
 * money reward, fly-ins with no target views, and the withdraw entry. setUp restarts the app
 * state, re-inits ActivityTracker and builds the activity. Most tests then wait for the gift
 * dialog, which marks the page's start as done. Looper time is moved forward by hand with idle,
 * and shownBalances records every balance text set while an action's fly-in runs.
 */
package com.spring.work2.ui.home

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ad.callback.AdEventAdapter
import app.lifecycle.ActivityTracker
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.google.gson.Gson
import com.solroto.adsdk.RealAd
import com.solroto.app.ui.main.MainActivity
import com.spring.work2.net.ReceiveRewardBean
import com.spring.work2.net.startAppWithServer
import com.spring.work2.net.waitFor
import com.spring.work2.ui.fish.Work2FishFragment
import com.spring.work2.ui.widget.IAnimaDialogContainer
import com.spring.work2.ui.widget.Work2AnimaDialog
import com.spring.work2.ui.widget.Work2RewardDialog
import com.spring.work2.ui.withdraw.Work2WithdrawActivity
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import wendu.dsbridge.DWebView
import java.time.Duration

/** The home page's ways and reward dialogs, on the main screen against the server stand-in (a new device). */
@RunWith(RobolectricTestRunner::class)
class Work2HomeFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var home: Work2HomeFragment

    @Before
    fun setUp() {
        startAppWithServer()
        // A 10-minute clip, so sounds started by the screen do not end during the looper time the
        // tests idle.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        // The tracker instance is cleared first, so init starts it anew for this test's
        // application.
        ActivityTracker.instance = null
        ActivityTracker.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = activity.supportFragmentManager.findFragmentById(R.id.container) as Work2HomeFragment
    }

    /**
     * Runs the main-looper tasks that fall due within ms of shadow time; with 0, it runs only
     * those already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the first reward dialog among fm's fragments, or null; fm defaults to the home
     * page's child fragments.
     */
    private fun rewardDialog(fm: FragmentManager = home.childFragmentManager): Work2RewardDialog? =
        fm.fragments.filterIsInstance<Work2RewardDialog>().firstOrNull()

    /** The balances the home page shows while [action]'s fly-in runs to its end. */
    private fun shownBalances(action: () -> Unit): List<Double> {
        val shown = mutableListOf<Double>()
        home.binding.tvBalance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Each text set on the balance view is recorded as a number, for example "0.15元" gives
            // 0.15.
            override fun afterTextChanged(s: Editable) {
                shown += s.toString().removeSuffix("元").toDouble()
            }
        })
        action()
        // Forty steps of 100 ms give the fly-in 4 s of looper time to run to its end.
        repeat(40) { idle(100) }
        return shown
    }

    /**
     * Returns the first view in the window whose text matches text, or null.
     */
    private fun word(text: String): View? =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun theNewUserGiftShowsAndItsFlyInRaisesTheBalance() {
        waitFor { rewardDialog() != null }
        val gift = rewardDialog()!!
        assertEquals("+0.3元", gift.binding.tvReward.text.toString())
        val shown = shownBalances { gift.binding.tvContinue.performClick() }
        // A value strictly between 0 and 0.3 shows that the balance counted up during the fly-in
        // rather than jumping straight to its end.
        assertTrue(shown.toString(), shown.any { it > 0 && it < 0.3 })
        assertEquals(0.3, shown.last(), 0.001)
    }

    @Test
    fun aMoneyRewardFromThePageDoubledByAVideoRaisesTheBalance() {
        waitFor { rewardDialog() != null }
        rewardDialog()!!.dismissAllowingStateLoss()
        waitFor { rewardDialog() == null }
        // The page caught a cash fish (on the server) and hands the reward to the bridge as DSBridge pages do.
        val caught = runBlocking { FishRepo.receiveReward(0) }!!.copy(type = 1)
        val fish = home.childFragmentManager.findFragmentById(R.id.flFish) as Work2FishFragment
        val web = fish.binding.container.getChildAt(0) as DWebView
        val bridge = shadowOf(web.view as WebView).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        // The catch was claimed on the server first, and the bean handed to the page is that
        // answer with type set to 1, sent in DSBridge's {"data": arg} form as Gson JSON.
        bridge.call("showReward", """{"data":${Gson().toJson(caught)}}""")
        val fm = fish.childFragmentManager
        // an earlier test's main screen may have left its preloaded video (shown over that screen) in the ad cache
        RealAd.loadRewardVideoAd(activity.getString(R.string.ad_hp_video), object : AdEventAdapter() {})
        // The reward dialog opens among the fish fragment's own child fragments, not the home
        // page's.
        waitFor { rewardDialog(fm) != null }
        val shown = shownBalances {
            rewardDialog(fm)!!.binding.tvDouble.performClick()
            waitFor { word("Close") != null }
            // Idles for the video's full play time before Close is tapped.
            idle(ATRewardVideoAd.PLAY_MS)
            word("Close")!!.performClick()
            waitFor { rewardDialog(fm) == null }
        }
        // 0.3 gift + 0.01 catch, doubled by the video: 0.32
        assertEquals(0.32, AppServer.devices.values.single().balance, 0.001)
        // The last balance shown after the fly-in matches the server's balance.
        assertEquals(0.32, shown.last(), 0.001)
    }

    @Test
    fun aMoneyRewardWithABuffShowsItsBaseAmountInCents() {
        waitFor { rewardDialog() != null }
        rewardDialog()!!.dismissAllowingStateLoss()
        waitFor { rewardDialog() == null }
        Work2RewardDialog.showMoneyReward(home.childFragmentManager, ReceiveRewardBean(1, 0.3, 0, 0, 0, 0.6, 1.0, "", 0.1, 0, "", 0), null)
        waitFor { rewardDialog() != null }
        // The reward text shows two amounts, 0.2 and 0.1, each with its own 元 sign.
        assertEquals("+0.2元 +0.1元", rewardDialog()!!.binding.tvReward.text.toString())
    }

    /** A shown page whose balance and hook views are not there (yet). */
    class PageWithoutTargets : Fragment(), IAnimaDialogContainer {
        /**
         * Every target getter returns null, which is the case both fly-ins must get through.
         */
        override fun coinTargetView() = null
        override fun coinTextView() = null
        override fun hookTargetView() = null
        override fun hookTextView() = null
    }

    @Test
    fun theFlyInsCloseAndCallBackWhenThePageHasNoTargetView() {
        waitFor { rewardDialog() != null } // the home page's start is done
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = page.supportFragmentManager
        // The fragment manager now holds a page that implements IAnimaDialogContainer but has no
        // targets.
        fm.beginTransaction().add(PageWithoutTargets(), null).commitNow()
        var calls = 0
        // A coin fly-in started through the show helper; its callback adds to calls.
        Work2AnimaDialog.show(fm, 10, 0.0, 0.3) { calls++ }
        // A hook fly-in built from its arguments, with count 10 going from 1 to 4 hooks, and the
        // same counting callback.
        Work2AnimaDialog().apply {
            arguments = bundleOf("isHook" to true, "count" to 10, "fromHook" to 1, "toHook" to 4)
            mCallback = { calls++ }
        }.show(fm)
        idle(2000)
        // Both fly-ins called back once each and closed themselves within 2 s.
        assertEquals(2, calls)
        assertTrue(fm.fragments.none { it is Work2AnimaDialog })
    }

    @Test
    fun theWithdrawWayOpensTheWithdrawPage() {
        waitFor { rewardDialog() != null } // the page's start is done: its gift answer can't land in the next test
        home.binding.tvWithdraw.performClick()
        // The tap started Work2WithdrawActivity, read from the shadow's record of started intents.
        assertEquals(Work2WithdrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
