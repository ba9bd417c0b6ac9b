package com.solroto.withdraw.ui.delete

import android.view.View
import com.solroto.withdraw.FakeWithdrawApi
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawDeleteActivityTest {

    @Test
    fun tickThenDeleteShowsTheDeletedState() {
        FakeWithdrawApi.install()
        FakeWithdrawApi.answers["deleteAccount"] = true
        val activity = Robolectric.buildActivity(WithdrawDeleteActivity::class.java).setup().get()
        val logout = activity.findViewById<View>(R.id.tvLogout)
        assertFalse(logout.isEnabled)
        activity.findViewById<View>(R.id.ivCheck).performClick()
        assertTrue(logout.isEnabled)
        logout.performClick()
        FakeWithdrawApi.idle()
        assertTrue("deleteAccount" to emptyList<Any?>() in FakeWithdrawApi.calls)
        assertFalse(logout.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.groupCheck).visibility)

        FakeWithdrawApi.answers["withdrawState"] = 2 // deletion applied: the next visit opens in the deleted state
        val again = Robolectric.buildActivity(WithdrawDeleteActivity::class.java).setup().get()
        assertFalse(again.findViewById<View>(R.id.tvLogout).isEnabled)
        assertEquals(View.GONE, again.findViewById<View>(R.id.groupCheck).visibility)
    }
}
