/*
 * Clicks each row of the settings screen and checks the started intent's target and url extra. It
 * also checks the about page's channel text, which a long press on the logo reveals, and logout. A
 * second test checks that the personal recommend switch keeps its state across a new activity.
 */
package com.spring.work2.ui.settings

import android.view.View
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.solroto.withdraw.ui.delete.WithdrawDeleteActivity
import com.spring.work2.utils.WorkCache
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Work2SettingsActivityTest {

    @Test
    fun eachRowOpensItsPage() {
        val activity = Robolectric.buildActivity(Work2SettingsActivity::class.java).setup().get()
        val b = activity.binding
        // Clicks row and takes the intent it started from the activity's shadow.
        val open = { row: View -> row.performClick(); shadowOf(activity).nextStartedActivity }
        assertEquals(Work2PersonalRecommendActivity::class.java.name, open(b.settingPersonalRecommend).component!!.className)
        val user = open(b.settingUserAgreement)
        assertEquals(PrivacyWebViewActivity::class.java.name, user.component!!.className)
        assertEquals(activity.getString(R.string.USER), user.getStringExtra("url"))
        assertEquals(activity.getString(R.string.PRIVACY), open(b.settingPrivacyPolicy).getStringExtra("url"))
        val about = open(b.settingAbout)
        assertEquals(Work2AboutActivity::class.java.name, about.component!!.className)
        assertEquals(WithdrawDeleteActivity::class.java.name, open(b.settingDelAccount).component!!.className)

        // The about page starts and shows its build details on a long press of the logo.
        val aboutPage = Robolectric.buildActivity(Work2AboutActivity::class.java, about).setup().get()
        // The channel text starts out gone, and the long press makes it visible.
        assertEquals(View.GONE, aboutPage.binding.tvChannel.visibility)
        aboutPage.binding.ivLogo.performLongClick()
        assertEquals(View.VISIBLE, aboutPage.binding.tvChannel.visibility)

        // Marks the cache as logged in through WeChat, so the logout row has a login to end.
        WorkCache.wechatLoggedIn = true
        b.settingLogout.performClick()
        assertFalse(WorkCache.isLogin())
        // Logging out also finishes the settings screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun personalRecommendSwitchIsKept() {
        val page = Robolectric.buildActivity(Work2PersonalRecommendActivity::class.java).setup().get()
        // The switch starts out checked.
        assertTrue(page.binding.settingRecommend.switch.isChecked)
        page.binding.settingRecommend.switch.isChecked = false
        // A second activity reads the switch back as unchecked, so the change was stored when it
        // was set.
        val again = Robolectric.buildActivity(Work2PersonalRecommendActivity::class.java).setup().get()
        assertFalse(again.binding.settingRecommend.switch.isChecked)
    }
}
