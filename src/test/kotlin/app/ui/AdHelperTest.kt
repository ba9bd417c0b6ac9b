/*
 * Checks that AdHelper.findViewByName looks a view up inside a banner by its resource name and
 * type, and gives null when no such view is in the banner.
 */
package app.ui

import android.app.Activity
import android.widget.TextView
import com.anythink.basead.ui.BannerAdView
import com.who.prcb.lucky.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {

    @Test
    fun findsTheBannersViewByItsName() {
        val banner = BannerAdView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val title = TextView(banner.context).apply { id = R.id.native_ad_title }
        banner.addView(title)
        assertSame(title, AdHelper.findViewByName(banner, "native_ad_title", "id"))
        // The close view is not in this banner, so the lookup must come back null.
        assertNull(AdHelper.findViewByName(banner, "closeView", "id"))
    }
}
