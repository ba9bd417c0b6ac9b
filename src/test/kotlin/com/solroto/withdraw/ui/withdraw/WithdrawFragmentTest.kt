package com.solroto.withdraw.ui.withdraw

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solroto.withdraw.FakeWithdrawApi
import com.solroto.withdraw.ui.record.WithdrawRecordActivity
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawFragmentTest {

    @Before
    fun offer() {
        FakeWithdrawApi.install()
        FakeWithdrawApi.answers["withdrawConfigs"] = listOf(WithdrawConfig(type = 1, amount = 30), WithdrawConfig(type = 3, amount = 100))
    }

    /** Opens the page, picks the second amount and taps withdraw. */
    private fun withdrawSecond(): WithdrawActivity {
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        FakeWithdrawApi.idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tvWithdraw).performClick()
        FakeWithdrawApi.idle()
        return activity
    }

    @Test
    fun chosenAmountReachesTheApiThenTheRecordsOpen() {
        FakeWithdrawApi.answers["withdraw"] = WithdrawResult.Empty
        val activity = withdrawSecond()
        assertTrue("withdraw" to listOf(3, 100) in FakeWithdrawApi.calls)
        assertTrue("onWithdrawSubmit" to listOf("2", 100L) in FakeWithdrawApi.calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(WithdrawRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedWithdrawShowsItsCodeAndItsCountdownCountsDown() {
        FakeWithdrawApi.answers["withdraw"] = WithdrawResult.Placeholder(4030019, 0, 0, 65)
        val activity = withdrawSecond()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as WithdrawFragment
        val dialog = page.childFragmentManager.fragments.filterIsInstance<WithdrawDetailDialogFragment>().single()
        assertEquals(R.mipmap.__withdraw_submit_failed, shadowOf(dialog.binding.iv.drawable).createdFromResId)
        // The four hidden argument keys are one at run time, so every number the dialog gets is the code.
        val c = 4030019
        assertEquals(WithdrawRepo.formatStatus(c, c, c, c), dialog.binding.tvDetail.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(WithdrawRepo.formatStatus(c, c, c, c - 1), dialog.binding.tvDetail.text.toString())
        assertTrue("onWechatFailShow" to listOf(c) in FakeWithdrawApi.calls)
    }
}
