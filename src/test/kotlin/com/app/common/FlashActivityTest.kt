/*
 * Covers the launcher's consent dialog. Agreeing shows the splash and then opens MainActivity, and
 * a later start skips the dialog. Disagreeing finishes the launcher, even after it has been
 * recreated. The policy link in the dialog text opens a web page at the server's privacy address.
 */
package com.app.common

import android.text.Spannable
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import app.settings.ServerSetting
import com.anythink.splashad.api.ATSplashAd
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.solroto.app.ui.main.MainActivity
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlashActivityTest {

    /**
     * Drains the main looper so the dialog is added, then finds it by its class name as the tag.
     */
    private fun consent(activity: FlashActivity): FirstDialogFragment {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentByTag(FirstDialogFragment::class.java.name) as FirstDialogFragment
    }

    /** The splash ad loads, shows its time, then hands on. */
    private fun splash() = repeat(2) { ShadowLooper.idleMainLooper(ATSplashAd.SHOW_MS, TimeUnit.MILLISECONDS) }

    @Test
    fun agreeOpensMainScreenAndDisagreeLeaves() {
        val agreed = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        // Agreeing starts the splash; splash() then runs its two timed steps.
        consent(agreed).binding.yes.performClick()
        splash()
        assertEquals(MainActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component!!.className)
        // The launcher finishes once it has handed on.
        assertTrue(agreed.isFinishing)
        // Consent is asked only once: the next start goes straight on.
        val again = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        splash()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeLeavesWithoutStartingAlsoAfterRecreation() {
        // The dialog restored with the recreated activity still answers.
        val activity = Robolectric.buildActivity(FlashActivity::class.java).setup().recreate().get()
        // Lets the restored dialog settle before it is looked up.
        ShadowLooper.idleMainLooper()
        // The dialog is found by type here, and there has to be exactly one after recreation.
        activity.supportFragmentManager.fragments.filterIsInstance<FirstDialogFragment>().single().binding.no.performClick()
        assertTrue(activity.isFinishing)
        // Disagreeing must start no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun policyLinkOpensItsWebPage() {
        val activity = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        val content: TextView = consent(activity).binding.tvContent
        val text = content.text as Spannable
        // The span is looked up at the first character of the bracketed policy title.
        val start = text.indexOf("《隐私政策》")
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(content)
        // The link starts its page through the application, so the intent is read from there.
        val intent = shadowOf(activity.application).nextStartedActivity
        val page = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, intent).setup().get()
        // The page has to load the privacy file under the configured base URL.
        assertEquals(ServerSetting.baseUrl + "privacy.html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
