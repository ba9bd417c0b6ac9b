/*
 * Opens the task list and the fish book from a running home page against AppServer. setUp builds
 * MainActivity, waits for the new-user gift dialog and idles one more second. stop waits until
 * OkHttp has no running calls before stopping the server. open taps an entry and finds the dialog
 * by its class-name tag, and watchVideo waits for the rewarded video's Close, idles for its play
 * time and taps it. The tests cover a task claim after a video, the fish row countdown stopping, a
 * video unlocking a caught fish, and the fish book's no-network error view.
 */
package com.spring.work2.ui.task

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.ActivityTracker
import cn.solroto.api.ApiManager
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.ixnovik.adapter.AppAdapter
import com.solroto.app.ui.main.MainActivity
import com.spring.work2.net.TaskInfoItemBean
import com.spring.work2.net.startAppWithServer
import com.spring.work2.net.waitFor
import com.spring.work2.ui.collect.Work2CollectDialogFragment
import com.spring.work2.ui.home.Work2HomeFragment
import com.spring.work2.ui.widget.Work2RewardDialog
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.DecimalFormat
import java.time.Duration

/** The fish book and the task list, opened from the home page, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class Work2GameDialogsTest {
    private lateinit var home: Work2HomeFragment
    /**
     * The single device registered by this test's home page; tests read and change it on the
     * server side.
     */
    private lateinit var device: AppServer.Device

    @Before
    fun setUp() {
        startAppWithServer()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) } // the looping music plays on through the idled video
        ActivityTracker.instance = null
        ActivityTracker.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = activity.supportFragmentManager.findFragmentById(R.id.container) as Work2HomeFragment
        // the home page has started (device registered, new-user gift up) and the main screen preloaded its ad
        // slots (1 s after its start): nothing of theirs is left running into the next test
        waitFor { home.childFragmentManager.fragments.any { it is Work2RewardDialog } }
        idle(1000)
        device = AppServer.devices.values.single()
    }

    @After
    fun stop() {
        waitFor { ApiManager.httpClient.dispatcher.runningCallsCount() == 0 } // the home page's calls are answered
        AppServer.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the home page's [entry] and returns the dialog it opened. */
    private inline fun <reified T : DialogFragment> open(entry: View): T {
        entry.performClick()
        // Lets the dialog's commit run before it is looked up by the tag its class name gives.
        idle()
        return home.childFragmentManager.findFragmentByTag(T::class.java.name) as T
    }

    private fun watchVideo() {
        val decor = home.requireActivity().window.decorView
        // Returns the video's close view, found by its Close text anywhere in the window, or null.
        fun close() = ArrayList<View>().also { decor.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        waitFor { close() != null }
        idle(ATRewardVideoAd.PLAY_MS)
        close()!!.performClick()
    }

    @Test
    fun aTaskClaimedAfterTheVideoRaisesTheBalanceAndTheListReloads() {
        val list = open<Work2TaskDialogFragment>(home.binding.ivTask).requireView().findViewById<RecyclerView>(R.id.rvTask)
        fun button(row: Int, id: Int) = list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(id)
        // The rows are bound once the server's task list arrives, with one child per task.
        waitFor { list.childCount == AppServer.TASKS.size }
        // the login task (row 1) is done today, so its row offers Receive
        val receive = button(1, R.id.tvReceive)!!
        assertTrue(receive.isVisible)
        val before = device.balance
        receive.performClick()
        watchVideo()
        waitFor { button(1, R.id.tvDone)?.isVisible == true }
        // The server added exactly that task's reward to the balance.
        assertEquals(before + AppServer.TASKS[1].reward, device.balance, 0.001)
        idle(4000) // the coins fly into the home page's balance
        // The home balance text is the server balance with two decimals and 元, for example 0.31
        // gives "0.31元".
        assertEquals(DecimalFormat("#0.00").format(device.balance) + "元", home.binding.tvBalance.text.toString())
    }

    @Test
    fun theFishRowsCountdownStopsWhenTheTaskListCloses() {
        val tasks = open<Work2TaskDialogFragment>(home.binding.ivTask)
        val list = tasks.requireView().findViewById<RecyclerView>(R.id.rvTask)
        waitFor { list.childCount == AppServer.TASKS.size }
        // The single row of type 3 is the one whose countdown the test sets.
        val fishRow = (list.adapter as AppAdapter).data.filterIsInstance<TaskInfoItemBean>().single { it.type == 3 }
        fishRow.countDown = 60 // a minute to go: its row ticks it down each second
        tasks.requireView().findViewById<View>(R.id.ivClose).performClick()
        // After three seconds of looper time the value is still 60, because closing the list
        // stopped the ticking.
        idle(3000)
        assertEquals(60, fishRow.countDown)
    }

    @Test
    fun theFishBookListsTheServersFishAndAVideoUnlocksACaughtOne() {
        // The server marks fish 0 as caught before the book loads, so that fish can be unlocked.
        device.caught[0] = 1
        val book = open<Work2CollectDialogFragment>(home.binding.groupFish).requireView()
        val list = book.findViewById<RecyclerView>(R.id.rvCollect)
        fun card(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        waitFor { list.childCount == AppServer.FISH.size }
        // The cards follow the server's fish order and names.
        assertEquals(AppServer.FISH, AppServer.FISH.indices.map { card(it).findViewById<TextView>(R.id.tvFishName).text.toString() })
        // A caught fish is not counted until it is unlocked, so progress starts at 0.
        assertEquals("0/${AppServer.FISH.size}", book.findViewById<TextView>(R.id.tvProgress).text.toString())
        card(0).findViewById<View>(R.id.groupVideoLock).performClick()
        watchVideo()
        // The video unlock raises the progress to 1.
        waitFor { book.findViewById<TextView>(R.id.tvProgress).text.toString() == "1/${AppServer.FISH.size}" }
        assertTrue(card(0).findViewById<View>(R.id.ivFish).isVisible)
        // Only the unlocked card shows its fish image.
        assertFalse(card(1).findViewById<View>(R.id.ivFish).isVisible)
    }

    @Test
    fun theFishBookShowsItsErrorViewWithoutANetworkAndReloadsFromIt() {
        val cm = home.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the current network info so it can be restored once the error view shows.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val book = open<Work2CollectDialogFragment>(home.binding.groupFish).requireView()
        waitFor { book.findViewById<View>(R.id.groupError).isVisible }
        shadowOf(cm).setActiveNetworkInfo(network)
        // With the network back, the reload fills the whole list and hides the error view.
        book.findViewById<View>(R.id.tvReload).performClick()
        waitFor { book.findViewById<RecyclerView>(R.id.rvCollect).childCount == AppServer.FISH.size }
        assertFalse(book.findViewById<View>(R.id.groupError).isVisible)
    }
}
