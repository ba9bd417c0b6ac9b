package app.cache

import android.content.Intent
import android.os.Looper
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config2.ConfigManager2
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataCacheManagerTest {
    private val received = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/v1/ptk") { exchange ->
            received.add(GZIPInputStream(exchange.requestBody).readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun initBroadcastStoresConfigAndLaterEventReportReachesServer() {
        val app = RuntimeEnvironment.getApplication()
        val manager = DataCacheManager.getInstance()
        manager.init(app)
        val url = "http://127.0.0.1:${server.address.port}/v1/ptk"
        val config = JSONObject().put("url", url).put("notifications", JSONArray().put("app.test.EVENT"))
            .put("notifyParam1", "common").put("notifyParam2", "extra").put("notifyParam4", "name")
            .put("notifyParam7", "params").toString()
        val action = kotlin.jvm.internal.Oooo0.OooO0Oo(app.packageName + app.packageName)
        val broadcasts = LocalBroadcastManager.getInstance(app)

        broadcasts.sendBroadcastSync(Intent(action).putExtra(action, config).putExtra("data", "{}").putExtra("area", 1))
        waitFor("the stored config") { ConfigManager2.loadCachedConfig(app)?.url == url }
        waitFor("the event receiver") { manager.receiver != null }

        broadcasts.sendBroadcastSync(
            Intent("app.test.EVENT").putExtra("common", """{"channel":"test"}""").putExtra("extra", "{}")
                .putExtra("name", "level_up").putExtra("params", """{"level":"3"}""")
        )
        val raw = received.poll(10, TimeUnit.SECONDS)
        assertNotNull("the server got no report", raw)
        val body = JSONObject(raw)
        val cm = JSONObject(String(Base64.decode(body.getString("cm"), Base64.NO_WRAP)))
        val dt = JSONArray(String(Base64.decode(body.getString("dt"), Base64.NO_WRAP))).getJSONObject(0)
        assertEquals("test", cm.getString("channel"))
        assertEquals("level_up", dt.getString("name"))
        assertEquals("3", dt.getString("level"))
        assertTrue(body.getString("d_sign").matches(Regex("[0-9a-f]{32}")))
    }
}
