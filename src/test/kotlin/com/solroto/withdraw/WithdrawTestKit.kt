package com.solroto.withdraw

import android.os.Looper
import com.spring.work2.net.startAppWithServer
import com.spring.work2.ui.login.LoginRepo
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The server stand-in with one registered device, and a wait for the app's network calls. */
object WithdrawTestKit {
    fun startServer(): AppServer.Device {
        startAppWithServer()
        runBlocking { LoginRepo.ensureLogin() }
        return AppServer.devices.values.single()
    }

    /** Runs the main looper until [done] holds (the server answers on other threads). */
    fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
