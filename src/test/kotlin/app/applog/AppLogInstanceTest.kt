/*
 * Runs the app's event logger against the local test server. The first test seeds device ids,
 * sends events, and checks both the header query the logger builds and the ids it keeps in its
 * account store. The second test checks that an open-id lookup ends with a null id when the
 * service cannot be bound or gives no binder, and that a null id is not stored.
 */
package app.applog

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.provider.Settings
import android.telephony.SubscriptionManager
import com.who.prcb.lucky.server.AppServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppLogInstanceTest {

    /**
     * Stops the server after each test, so a later test starts it fresh.
     */
    @After
    fun stop() = AppServer.stop()

    @Test
    fun eventsReachTheServerWithTheDeviceHeader() {
        AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Seeds android_id, serial and one active SIM, so each header field below has a known
        // value to compare.
        Settings.Secure.putString(app.contentResolver, "android_id", "a1b2c3d4e5f60718")
        ShadowBuild.setSerial("SN0042")
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("89860012345678901234").setSimSlotIndex(0).buildSubscriptionInfo()
        )
        val log = AppLogInstance()
        // The channel given here, local, has to come back as the header's channel.
        log.init(app, Logging.InitConfig("1001", "local"))
        log.trackEvent("fish_caught", JSONObject().put("fish", "gold"), 0)
        // A click event is expected to reach the server as a bav2b_click entry under event_v3, and
        // a custom event's params are expected to become an entry under custom_event.
        log.addEventRecord(ClickEvent("home", "Home", "/root/start", "start", "Button", 100, 40, 10, 20, arrayListOf("Start"), null))
        log.addEventRecord(CustomEvent().apply { params = """{"level":3}""" })
        // The flag is sent as true and then false, and the worker looper is drained after each
        // step. The verify request asserted at the end depends on this exchange.
        log.sendEventTrackerMessage(true, "fish_caught")
        // Work for these messages runs on the looper behind the tracker's OooOOO, not on the main
        // looper, so that is the looper drained here.
        val worker = shadowOf(log.eventTracker!!.OooOOO.looper)
        worker.idle()
        log.sendEventTrackerMessage(false, "fish_caught")
        worker.idle()

        // Only event uploads count. Their device fields come as query parameters on the request
        // path, which is parsed as a Uri.
        val sent = AppServer.received.filter { it.path.startsWith("/applog/event?") }
        val header = Uri.parse(sent.first().path)
        assertEquals("a1b2c3d4e5f60718", header.getQueryParameter("openudid"))
        // Only the length of clientudid is fixed, 36 characters, because its value is not seeded
        // by the test.
        assertEquals(36, header.getQueryParameter("clientudid")!!.length)
        assertEquals("com.who.prcb.lucky", header.getQueryParameter("package"))
        assertEquals("local", header.getQueryParameter("channel"))
        assertNull(header.getQueryParameter("oaid"))
        assertEquals("SN0042", header.getQueryParameter("serial_number"))
        // The SIM serials go into the header as a JSON array with one object per SIM.
        assertEquals("""[{"sim_serial_number":"89860012345678901234"}]""", header.getQueryParameter("sim_serial_number"))
        val store = log.providerHolder.accountStore!!
        assertEquals("a1b2c3d4e5f60718", store.getString("openudid"))
        assertEquals("SN0042", store.getString("serial_number"))
        assertEquals("89860012345678901234", store.getStringArray("sim_serial_number").single())
        val bodies = sent.map { JSONObject(it.body) }
        // Gathers the entries of one named array across all uploaded bodies; a body without that
        // array adds nothing.
        fun events(name: String) = bodies.flatMap { body ->
            body.optJSONArray(name)?.let { list -> (0 until list.length()).map { list.getJSONObject(it) } }.orEmpty()
        }
        // Order matters here: the tracked event comes first, then the click.
        assertEquals(listOf("fish_caught", "bav2b_click"), events("event_v3").map { it.getString("event") })
        assertEquals("/root/start", events("event_v3")[1].getJSONObject("params").getString("element_path"))
        assertEquals(3, events("custom_event").single().getInt("level"))
        // The verify request has to name the event whose flag was toggled above.
        assertTrue(AppServer.received.any { it.path.startsWith("/applog/verify?") && JSONObject(it.body).getString("event") == "fish_caught" })
    }

    /** The open-id service is not there, or gives no binder: the lookup ends with no id; a null id is not kept. */
    @Test
    fun missingIdsEndTheLookupAndAreNotKept() {
        val app = RuntimeEnvironment.getApplication()
        // First case: the open-id service cannot be bound at all.
        shadowOf(app).declareComponentUnbindable(ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"))
        // Second case: binding succeeds, but the connection is handed a null binding.
        val noBinder = object : ContextWrapper(app) {
            override fun bindService(service: Intent, conn: ServiceConnection, flags: Int) = true.also { conn.onNullBinding(service.component!!) }
        }
        for (context in listOf(app, noBinder)) {
            // Each lookup runs on its own thread with a 5 s limit, so a lookup that keeps waiting
            // fails the test instead of hanging it.
            assertNull(Executors.newSingleThreadExecutor().submit<String?> { HeytapIdProvider(null).getIds(context).id }.get(5, TimeUnit.SECONDS))
        }
        val store = AccountIdStore(app)
        // Storing null must leave nothing behind, so reading the key back gives null.
        store.putString("oaid", null)
        assertNull(store.getString("oaid"))
    }
}
