/*
 * Starts the app against the local test server. The first test opens the launcher with privacy
 * already agreed, then checks the device registration request and its header data. The second test
 * checks that the API client hands back a response body that is not a JSON object without changing
 * it.
 */
package cn.solroto.api

import app.settings.ActivityConfig
import com.app.common.FlashActivity
import com.google.gson.JsonParser
import com.spring.work2.net.startAppWithServer
import com.spring.work2.net.waitFor
import com.tencent.mmkv.MMKV
import com.who.prcb.lucky.server.AppServer
import okhttp3.Request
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
    /**
     * Stops the server after each test, so a later test starts it fresh.
     */
    @After
    fun stop() = AppServer.stop()

    @Test
    fun theAppStartRegistersTheDeviceWithItsHeaderData() {
        startAppWithServer()
        ApiManager.kv.removeValueForKey(ApiManager.getCacheKey(false)) // a device registered by an earlier test
        // With the privacy flag already set, the launcher goes on without asking for consent.
        MMKV.defaultMMKV().encode("privacy_agreed", true)
        Robolectric.buildActivity(FlashActivity::class.java).setup()
        // the registration, then the list of installed apps it sends
        waitFor { AppServer.received.any { it.path == "/track/app/batch" } }

        // The device must be registered exactly once.
        val register = AppServer.received.single { it.path == "/client/device" }
        val header = JsonParser.parseString(register.body).asJsonObject
        assertEquals("official", header.getAsJsonObject("market").get("channel_code").asString)
        assertEquals(RuntimeEnvironment.getApplication().packageName, header.getAsJsonObject("app").get("package_name").asString)
        // After registration, the stored flag reads true.
        assertTrue(ApiManager.getStoredBoolean())
    }

    @Test
    fun aBodyThatIsNoJsonObjectComesThroughTheApiClientWhole() {
        startAppWithServer()
        // The game page is HTML; the test expects its heading to come through in the body text.
        val page = ApiManager.httpClient.newCall(Request.Builder().url(ActivityConfig.gameUrl).build()).execute()
        assertTrue(page.body!!.string().contains("<h1>钓鱼</h1>"))
    }
}
