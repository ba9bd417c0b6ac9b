/*
 * Checks that BaseApplication.initSdks starts FishNotificationService.
 */
package com.app.common

import android.app.Activity
import com.spring.work2.ui.noti.FishNotificationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    @Test
    fun initSdksStartsTheFishNotification() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        app.initSdks(Robolectric.buildActivity(Activity::class.java).get())
        // The first service started after initSdks has to be the notification service.
        assertEquals(FishNotificationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
