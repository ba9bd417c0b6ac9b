/*
 * Starts FishNotificationService against AppServer, waits for its ongoing notice with id 9990 and
 * checks which layout a new device gets. It then launches FlashActivity with the notice's tap
 * intent and checks that it forwards to MainActivity with the noti_click extra.
 */
package com.spring.work2.ui.noti

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.anythink.splashad.api.ATSplashAd
import com.app.common.FlashActivity
import com.solroto.app.ui.main.MainActivity
import com.spring.work2.net.startAppWithServer
import com.tencent.mmkv.MMKV
import com.who.prcb.lucky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FishNotificationServiceTest {

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun postsTheNoticeOfItsTypeAndItsTapReachesTheMainScreenWithTheClick() {
        startAppWithServer()
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Robolectric.buildService(FishNotificationService::class.java).create()
        // Runs up to 100 rounds of 50 ms looper time plus a 30 ms real sleep; once the notice is
        // posted, the remaining rounds do nothing.
        repeat(100) { if (manager.getNotification(9990) == null) { idle(50); Thread.sleep(30) } }
        val notice = manager.getNotification(9990)
        // a new device that can't withdraw yet: the first kind of notice
        assertEquals(R.layout.__work2_noti_layout_1, notice.contentView.layoutId)
        assertTrue(notice.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)

        val tap = shadowOf(notice.contentIntent).savedIntent
        MMKV.defaultMMKV().encode("privacy_agreed", true)
        val launcher = Robolectric.buildActivity(FlashActivity::class.java, tap).setup().get()
        // Two splash show lengths of looper time let the launcher get past its splash and start
        // the next screen.
        repeat(2) { idle(ATSplashAd.SHOW_MS) }
        val main = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The flag carried by the tap intent is still there on the started main screen.
        assertTrue(main.getBooleanExtra("noti_click", false))
    }
}
