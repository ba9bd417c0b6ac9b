/*
 * Drives DataCacheManager through local broadcasts. A config broadcast, whose action is derived
 * from the package name, is stored, and an event receiver is then registered for the actions that
 * config lists. A later event broadcast is expected to reach the server under /v1/ptk as Base64
 * fields with a signature. The second test checks that running init twice on one day leaves an
 * existing record in place.
 */
package app.cache

import android.content.Intent
import android.database.DatabaseUtils
import android.os.Looper
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.CacheConfigManager
import app.db.DatabaseHelper
import app.service.TaskExecutor
import app.support.CacheHelpers
import com.who.prcb.lucky.server.AppServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DataCacheManagerTest {
    /**
     * Polls the condition for up to 10 s, draining the main looper every 20 ms, because the
     * manager's work finishes off the test thread and posts back to the main looper.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A config with no report URL of its own: the report goes where the app's start pointed it, the server. */
    @Test
    fun initBroadcastStoresConfigAndLaterEventReportReachesServer() {
        val app = RuntimeEnvironment.getApplication()
        val manager = DataCacheManager.getInstance()
        manager.init(app)
        // The notifyParam keys name the extras to read from an event broadcast: common, extra,
        // name and params. These are the extras the event below carries.
        val config = JSONObject().put("notifications", JSONArray().put("app.test.FISH_CAUGHT"))
            .put("notifyParam1", "common").put("notifyParam2", "extra").put("notifyParam4", "name")
            .put("notifyParam7", "params").toString()
        // The config action is the MD5 hex of the package name written twice.
        val action = CacheHelpers.md5Hex(app.packageName + app.packageName)
        val broadcasts = LocalBroadcastManager.getInstance(app)

        // sendBroadcastSync runs the receivers on this thread before it returns. The storing that
        // follows may still finish later, hence the waits.
        broadcasts.sendBroadcastSync(Intent(action).putExtra(action, config).putExtra("data", "{}").putExtra("area", 1))
        waitFor("the stored config") { CacheConfigManager.loadCachedConfig(app)?.notifications == listOf("app.test.FISH_CAUGHT") }
        // The event must not be sent before its receiver exists, or it would be lost.
        waitFor("the event receiver") { manager.receiver != null }

        broadcasts.sendBroadcastSync(
            Intent("app.test.FISH_CAUGHT").putExtra("common", """{"channel":"test"}""").putExtra("extra", "{}")
                .putExtra("name", "fish_caught").putExtra("params", """{"fish":"gold"}""")
        )
        // Report fields are Base64 without line breaks.
        fun decoded(body: JSONObject, key: String) = String(Base64.decode(body.getString(key), Base64.NO_WRAP))
        // Keeps only report uploads whose dt field mentions this event, ignoring other traffic to
        // the server.
        fun reports() = AppServer.received.filter { it.path == "/v1/ptk" }.map { JSONObject(it.body) }
            .filter { decoded(it, "dt").contains("fish_caught") }
        waitFor("the report") { reports().isNotEmpty() }
        val body = reports().single()
        // dt holds an array; its first entry combines the event name with the fields from the
        // params extra.
        val dt = JSONArray(decoded(body, "dt")).getJSONObject(0)
        assertEquals("test", JSONObject(decoded(body, "cm")).getString("channel"))
        assertEquals("fish_caught", dt.getString("name"))
        assertEquals("gold", dt.getString("fish"))
        // The signature has to be 32 lowercase hex characters.
        assertTrue(body.getString("d_sign").matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun initAgainOnTheSameDayKeepsTodaysRecords() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHelper.getInstance(app).writableDatabase
        // Inserts a record as if saved earlier today.
        db.execSQL("INSERT INTO il_all VALUES (?, ?, ?)", arrayOf("fish", "gold", 1))
        repeat(2) { DataCacheManager.getInstance().init(app) }
        // Lets delayed main-thread work from both init calls run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Waits until earlier tasks on the TaskExecutor have had their turn.
        TaskExecutor.executor.submit {}.get()
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "il_all", "id = ?", arrayOf("fish")))
    }

    companion object {
        /** Before the app starts, so that it points its reports at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServer.start()
        }

        /**
         * Runs once after all tests in the class.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = AppServer.stop()
    }
}
