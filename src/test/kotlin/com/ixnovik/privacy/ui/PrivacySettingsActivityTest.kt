/*
 * Drives the privacy settings screen under Robolectric. One test reads the fragment hosted in
 * R.id.container and checks that it shows the version. It then checks that each of three rows
 * starts PrivacyWebViewActivity with that row's page URL and title as extras. The other test
 * checks that the toolbar, added as the last child of the content view, takes its text colour and
 * background from the launch intent, and that its back button finishes the activity.
 */
package com.ixnovik.privacy.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Runs any tasks still queued on the main looper, so the fragment's posted work is done
        // before its binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PrivacySettingsFragment
        val b = fragment.binding
        assertEquals("1.0.0", b.itemVersion.rightText.toString())
        // Each pair is a row and the string resource its page URL must equal; the title extra must
        // match the row's own title text.
        for ((row, page) in listOf(b.itemService to R.string.USER, b.itemPrivacy to R.string.PRIVACY, b.itemFeedback to R.string.FEEDBACK)) {
            row.performClick()
            // nextStartedActivity takes the oldest recorded start, so each row's click is checked
            // against its own intent in turn.
            val opened: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(PrivacyWebViewActivity::class.java.name, opened.component!!.className)
            assertEquals(activity.getString(page), opened.getStringExtra("url"))
            assertEquals(row.title.toString(), opened.getStringExtra("title"))
        }
    }

    @Test
    fun toolbarLiesOverTheRowsAndBackLeaves() {
        // With isBlack set to true the title is expected in white, and bgColor becomes the
        // toolbar's ColorDrawable colour.
        val intent = Intent().putExtra("isBlack", true).putExtra("bgColor", Color.BLUE)
        val activity = Robolectric.buildActivity(PrivacySettingsActivity::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The toolbar is the last child of the content view, so it is drawn over the rows; the
        // container under it must still be shown.
        val bar = content.getChildAt(content.childCount - 1)
        val title = bar.findViewById<TextView>(com.solroto.widget.R.id.title)
        assertEquals("设置", title.text.toString())
        assertEquals(Color.WHITE, title.currentTextColor)
        assertEquals(Color.BLUE, (bar.background as ColorDrawable).color)
        assertTrue(activity.findViewById<View>(R.id.container).isShown)
        val back = bar.findViewById<ImageView>(com.solroto.widget.R.id.back)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertTrue(activity.isFinishing)
    }
}
