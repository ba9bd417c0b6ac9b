/*
 * Shows the withdraw success dialog over a bare AppCompat activity with fixed arguments. It then
 * checks the reward text, the fish still to catch, the progress bar and the hidden attract group.
 * Last, it checks that tapping continue takes the dialog out of the fragment manager.
 */
package com.spring.work2.ui.withdraw

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Work2WithdrawSuccessDialogFragmentTest {

    @Test
    fun showsTheWayToTheNextWithdrawAndContinueCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = Work2WithdrawSuccessDialogFragment().apply {
            arguments = bundleOf("withdrawAmount" to 0.3, "nextWithdrawalFishingNum" to 40, "currentFishingNum" to 10,
                "balance" to 1.5, "showAttract" to false)
        }
        dialog.show(activity.supportFragmentManager, "success")
        // Runs the pending show transaction on the main looper, so the dialog's views exist before
        // the binding is read.
        ShadowLooper.idleMainLooper()
        assertEquals("0.3元", dialog.binding.tvReward.text.toString())
        // 30 is nextWithdrawalFishingNum 40 less currentFishingNum 10.
        assertEquals("再钓30条鱼可再次提现", dialog.binding.tvNext.text.toString())
        // 25 is the 10 fish caught as a percentage of the 40 needed.
        assertEquals(25, dialog.binding.myProgressBar.progress)
        assertFalse(dialog.binding.group2.isShown)
        dialog.binding.tvContinue.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("success"))
    }
}
