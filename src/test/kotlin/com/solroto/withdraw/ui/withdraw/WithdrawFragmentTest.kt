/*
 * Drives the withdraw page against AppServer, whose device state (WeChat code, balance, fishing
 * count) decides the answer. A successful withdraw sends the chosen option's id, adds a record,
 * then opens WithdrawRecordActivity and finishes. A refused one shows WithdrawDetailDialogFragment
 * with the failure image and the formatted code, and adds no record. Further tests check that the
 * new-user row's countdown stops once the activity is destroyed, and that a LoadingFragment naming
 * its view model class through VMKClass gets an instance of that class.
 */
package com.solroto.withdraw.ui.withdraw

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixnovik.adapter.AppAdapter
import com.solroto.base.loading.LoadingFragment
import com.solroto.withdraw.WithdrawTestKit.startServer
import com.solroto.withdraw.databinding.WithdrawFragmentWithdrawHintBinding
import com.solroto.withdraw.WithdrawTestKit.waitUntil
import com.solroto.withdraw.ui.record.WithdrawRecordActivity
import com.who.prcb.lucky.R
import com.who.prcb.lucky.server.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawFragmentTest {

    /** Opens the page as the app does, picks the amount at [position] and taps withdraw. */
    private fun withdraw(position: Int): WithdrawActivity {
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // The options arrive asynchronously, so this waits until every server option is in the
        // list and the chosen row is laid out.
        waitUntil { rv.adapter?.itemCount == AppServer.OPTIONS.size && rv.findViewHolderForAdapterPosition(position) != null }
        // The row click selects the amount, and the withdraw button then submits it.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tvWithdraw).performClick()
        return activity
    }

    @Test
    fun chosenAmountReachesTheServerThenTheRecordsOpen() {
        // With a WeChat code, a balance of 10 and a fishing count of 100, the 1 yuan option is
        // accepted by the server.
        startServer().apply { wechatCode = "code"; balance = 10.0; totalFishingNum = 100 }
        val device = AppServer.devices.values.single()
        val activity = withdraw(1) // 1 yuan, the server's option 2
        waitUntil { ShadowToast.getLatestToast() != null } // the app has the server's answer
        // The last request to withdraw/apply is the one this tap sent; its JSON id is the option
        // id, not the list position.
        val apply = AppServer.received.last { it.path.endsWith("withdraw/apply") }
        assertEquals(2, JsonParser.parseString(apply.body).asJsonObject["id"].asInt)
        assertEquals(1.0, device.records.single().amount, 0.0)
        // The records page is started after the answer, so a second of looper time is idled before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(WithdrawRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedWithdrawShowsItsCodeInTheResultDialog() {
        // A balance of 0.5 is below the 1 yuan option, so the server refuses the withdraw.
        startServer().apply { wechatCode = "code"; balance = 0.5; totalFishingNum = 100 }
        val activity = withdraw(1)
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as WithdrawFragment
        waitUntil { page.childFragmentManager.fragments.any { it is WithdrawDetailDialogFragment } }
        val dialog = page.childFragmentManager.fragments.filterIsInstance<WithdrawDetailDialogFragment>().single()
        // createdFromResId shows that the dialog's image came from the failure mipmap.
        assertEquals(R.mipmap.__withdraw_submit_failed, shadowOf(dialog.binding.iv.drawable).createdFromResId)
        // the four hidden argument keys are one at run time: every number the text shows is the code (4030013, balance short)
        assertEquals(WithdrawRepo.formatStatus(4030013, 4030013, 4030013, 4030013), dialog.binding.tvDetail.text.toString())
        // A refused withdraw leaves the device with no record.
        assertTrue(AppServer.devices.values.single().records.isEmpty())
    }

    @Test
    fun theNewUserAmountStopsCountingOnceThePageIsGone() {
        startServer()
        val page = Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        val rv = page.get().findViewById<RecyclerView>(R.id.rv)
        waitUntil { rv.adapter?.itemCount == AppServer.OPTIONS.size && rv.findViewHolderForAdapterPosition(0) != null }
        val newUser = (rv.adapter as AppAdapter).data[0] as WithdrawConfig // type 2: its row counts down each second
        // Setting count to 60 gives a known value: if the countdown kept running after destroy,
        // three seconds of idling would lower it.
        newUser.count = 60
        // Tearing the activity down must stop the per-second tick.
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(60, newUser.count)
    }

    /** A page that names its view model class as a stored value. */
    class NamedViewModelFragment : LoadingFragment<WithdrawViewModel, WithdrawFragmentWithdrawHintBinding>() {
        /**
         * VMKClass is overridden as a stored property, which is the case this fragment covers.
         */
        override val VMKClass = WithdrawViewModel::class
    }

    @Test
    fun aPageThatNamesItsViewModelClassGetsThatViewModel() {
        val fragment = NamedViewModelFragment()
        val activity = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        // The fragment is added with no container view, and commitNow attaches it at once so its
        // viewModel can be read right away.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // The view model must be exactly the class VMKClass names.
        assertEquals(WithdrawViewModel::class.java, fragment.viewModel.javaClass)
    }
}
