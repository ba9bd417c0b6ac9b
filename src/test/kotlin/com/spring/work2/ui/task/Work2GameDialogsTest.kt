package com.spring.work2.ui.task

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.ActivityTracker
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.spring.work2.net.TaskInfoItemBean
import com.spring.work2.net.startAppWithServer
import com.spring.work2.ui.collect.Work2CollectDialogFragment
import com.spring.work2.ui.login.LoginRepo
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The fish book and the task list, opened as the home page opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class Work2GameDialogsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        startAppWithServer()
        runBlocking { LoginRepo.ensureLogin() }
        ActivityTracker.instance = null
        ActivityTracker.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the server calls (on OkHttp's threads) come back until [done]. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; idle(50); Thread.sleep(30) }
        assertTrue(done())
    }

    private fun word(text: String): View? =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun watchVideo() {
        waitFor { word("Close") != null }
        idle(ATRewardVideoAd.PLAY_MS)
        word("Close")!!.performClick()
    }

    @Test
    fun aTaskClaimAfterTheVideoRaisesTheBalanceAndReloads() {
        val dialog = Work2TaskDialogFragment().also { it.show(activity.supportFragmentManager, null) }
        idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvTask)
        fun rows() = (list.adapter as com.ixnovik.adapter.AppAdapter).data.filterIsInstance<TaskInfoItemBean>()
        waitFor { rows().size == AppServer.TASKS.size }
        // what the Receive button of the claimable row (the login task) calls
        dialog.receiveTaskReward(rows()[1])
        watchVideo()
        val device = AppServer.devices.values.single()
        waitFor { device.balance > 0 }
        assertEquals(AppServer.TASKS[1].reward, device.balance, 0.001)
        waitFor { rows()[1].receiveStatus == 2 }
    }

    @Test
    fun theFishBookListsTheFishAndAVideoUnlocksACaughtOne() {
        AppServer.devices.values.single().caught[0] = 1
        val dialog = Work2CollectDialogFragment().also { it.show(activity.supportFragmentManager, null) }
        idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvCollect)
        val progress = dialog.requireView().findViewById<TextView>(R.id.tvProgress)
        waitFor { list.childCount == AppServer.FISH.size }
        assertEquals("0/${AppServer.FISH.size}", progress.text.toString())
        list.getChildAt(0).findViewById<View>(R.id.groupVideoLock).performClick()
        watchVideo()
        waitFor { progress.text.toString() == "1/${AppServer.FISH.size}" }
    }

    @Test
    fun theFishBookShowsItsErrorViewWithoutANetwork() {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val dialog = Work2CollectDialogFragment().also { it.show(activity.supportFragmentManager, null) }
        idle()
        waitFor { dialog.requireView().findViewById<View>(R.id.groupError).visibility == View.VISIBLE }
    }
}
