package com.ixnovik.privacy.ui

import android.content.Intent
import android.os.Looper
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsActivityTest {

    @Test
    fun rowsOpenTheirPagesAndTheVersionIsShown() {
        val activity = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PrivacySettingsFragment
        val b = fragment.binding
        assertEquals("1.0.0", b.itemVersion.rightText.toString())
        for ((row, page) in listOf(b.itemService to R.string.USER, b.itemPrivacy to R.string.PRIVACY, b.itemFeedback to R.string.FEEDBACK)) {
            row.performClick()
            val opened: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(PrivacyWebViewActivity::class.java.name, opened.component!!.className)
            assertEquals(activity.getString(page), opened.getStringExtra("url"))
            assertEquals(row.title.toString(), opened.getStringExtra("title"))
        }
    }
}
