/*
 * Checks that BaseApplication.initSdks, run once the user has consented, marks the install as
 * started in preferences and starts the risk SDK with the application as its context.
 */
package app.applog

import android.app.Activity
import com.app.common.BaseApplication
import com.solroto.anti.AntiStateHolder
import net.security.device.api.SecurityDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class StartupTaskTest {

    @Test
    fun consentMarksTheInstallAndStartsTheRiskSdk() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Clearing the holder first proves that initSdks sets it, rather than an earlier test.
        AntiStateHolder.contextHolder = null
        app.initSdks(Robolectric.buildActivity(Activity::class.java).get())
        // Waits on a no-op task on the same executor, so the work initSdks queued there before it
        // has had its turn.
        AntiStateHolder.executor.submit {}.get()

        assertTrue(PreferenceStore.getPreferences(app).getBoolean("_install_started_v2", false))
        assertTrue(AntiStateHolder.initialized)
        assertSame(app, AntiStateHolder.contextHolder!!.context)
        assertEquals(SecurityDevice.CODE_SUCCESS, SecurityDevice.getInstance().session.code)
    }
}
