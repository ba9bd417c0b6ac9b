/*
 * Checks the account deletion page. The logout button stays disabled until the check box is
 * ticked, and a tap then deletes through the server. Afterwards both this page and a newly built
 * one show the deleted state, with the button disabled and the check group gone.
 */
package com.solroto.withdraw.ui.delete

import android.os.Looper
import android.view.View
import com.solroto.withdraw.WithdrawTestKit.startServer
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawDeleteActivityTest {

    @Test
    fun tickThenDeleteShowsTheDeletedStateAlsoOnTheNextVisit() {
        startServer()
        val activity = Robolectric.buildActivity(WithdrawDeleteActivity::class.java).setup().get()
        val logout = activity.findViewById<View>(R.id.tvLogout)
        assertFalse(logout.isEnabled)
        activity.findViewById<View>(R.id.ivCheck).performClick()
        assertTrue(logout.isEnabled)
        logout.performClick()
        // Gives the delete call and its posted result one second of main-looper time before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(logout.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.groupCheck).visibility)

        // A second page, built after the delete, must read the deleted state instead of starting
        // out enabled.
        val again = Robolectric.buildActivity(WithdrawDeleteActivity::class.java).setup().get()
        assertFalse(again.findViewById<View>(R.id.tvLogout).isEnabled)
        assertEquals(View.GONE, again.findViewById<View>(R.id.groupCheck).visibility)
    }
}
