package cn.solroto.api

import android.app.Activity
import app.settings.ServerSetting
import com.google.gson.JsonParser
import com.spring.work2.net.startAppWithServer
import com.who.prcb.lucky.server.AppServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackHelperTest {
    @After
    fun stop() = AppServer.stop()

    @Test
    fun initTrackRegistersTheDeviceWithItsHeaderData() {
        startAppWithServer()
        val app = RuntimeEnvironment.getApplication()
        com.tencent.mmkv.MMKV.initialize(app)
        ApiManager.context = app
        ApiManager.extraParam = ServerSetting.baseUrl
        ApiManager.baseUrl = "test-channel"
        app.registerActivityLifecycleCallbacks(ActivityStack.tracker)

        runBlocking { TrackHelper.initTrack(Activity::class.java, false) }
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

        val register = AppServer.received.single { it.path == "/client/device" }
        val header = JsonParser.parseString(register.body).asJsonObject
        assertEquals("test-channel", header.getAsJsonObject("market").get("channel_code").asString)
        assertEquals(app.packageName, header.getAsJsonObject("app").get("package_name").asString)
        assertTrue(ApiManager.getStoredBoolean())
    }
}
