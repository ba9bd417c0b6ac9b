/*
 * Holds the logging state for one app id: its config, header manager, event tracker and session
 * client, along with a process-wide list of all instances. Construction counts the instance and
 * adds it to that list. init checks that the app id is non-empty and not used by another instance.
 * It then builds AppLogConfig, HeaderManager and the OooO_2 tracker in that order, registers a
 * shared activity lifecycle registry once per process, and tries to start an optional
 * AppLogSecHelper class by reflection. Events added before the tracker exists wait in
 * requestQueue.events.
 */
package app.applog

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import app.support.ValueHelpers
import com.bytedance.bdtracker.ApiClient
import com.bytedance.bdtracker.OooO0O0_2
import com.bytedance.bdtracker.OooO_2
import org.json.JSONObject
import security.SecurityBinder
import session.SessionClient
import java.util.HashSet
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

class AppLogInstance : Logging.InstanceContext {
    @Volatile
    var appConfig: AppLogConfig? = null
    @Volatile
    var headerManager: HeaderManager? = null
    @Volatile
    var sessionClient: SessionClient? = null
    @Volatile
    var eventTracker: OooO_2? = null
    @Volatile
    var isDebug = false
    override var appId: String = ""
    var sessionMarker: Any? = null
    val activityTracker: ActivityTracker
    val sessionState = SessionState()
    val configStore = ConfigStore()
    val pageTracker: PageTracker
    val providerHolder = ProviderHolder()
    val requestQueue = RequestQueue()
    val registeredIds: MutableSet<Int> = HashSet<Int>()
    /**
     * Set to 1 only at the end of a successful init, and stays 0 when init returns early.
     */
    var initState = 0
    @Volatile
    var application: Application? = null
    /**
     * Returns null before init. After init it gives the header's value once the header is ready,
     * otherwise the value saved in appInfo's ab prefs, otherwise an empty string.
     */
    override val abSdkVersion: String?
        get() {
            if (isUninitialized) return null
            val headerManager = headerManager
            var value: String? = ""
            if (headerManager!!.ready) {
                value = headerManager.header!!.optString("ab_sdk_version", "")
            } else if (headerManager.appInfo != null) {
                value = headerManager.appInfo!!.abPrefs.getString("ab_sdk_version", "")
            }
            return value
        }
    /**
     * Keyed on headerManager alone, which init assigns after appConfig and before eventTracker.
     */
    val isUninitialized: Boolean
        get() {
            return AppUtils.assertFalse(headerManager == null, "Please initialize first.")
        }
    val isEventTrackerMissing: Boolean
        get() {
            return AppUtils.assertFalse(eventTracker == null, "Please initialize first.")
        }
    val appParams: Logging.InitConfig?
        get() {
            return if (appConfig != null) appConfig!!.appParams else null
        }
    @Volatile
    var isActive: Boolean = true

    /**
     * Each instance joins instances under the class lock, which is the same lock init holds while
     * it searches the list.
     */
    init {
        instanceCount.incrementAndGet()
        activityTracker = ActivityTracker(this)
        pageTracker = PageTracker(this)
        synchronized(AppLogInstance::class.java) { instances.add(this) }
    }

    fun init(context: Context, config: Logging.InitConfig) {
        // The class-wide lock runs init calls one at a time, so two instances cannot both pass the
        // duplicate app id check.
        synchronized(
            AppLogInstance::class.java
        ) {
            if (AppUtils.assertFalse(
                    TextUtils.isEmpty(config.appId),
                    "App id must not be empty!"
                )
            ) {
                return
            }
            var isInstanceExist = false
            val appId = config.appId
            if (!TextUtils.isEmpty(appId)) {
                // The list already holds this instance from its constructor, but its appId is
                // still empty here while config.appId is not, so the instance cannot match itself.
                for (instance: AppLogInstance in instances) {
                    if (appId == instance.appId) {
                        isInstanceExist = true
                        break
                    }
                }
            }
            if (AppUtils.assertFalse(
                    isInstanceExist,
                    "The app id:" + config.appId + " has an instance already."
                )
            ) {
                return
            }
            // Only the owner instance changes the process-wide logger settings. Verbose follows the
            // debuggable build, and is forced on if reading the flags throws.
            if (Logging.InstanceHolder.ownerInstance === this) {
                try {
                    AppLogger.verbose = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } catch (e: Throwable) {
                    AppLogger.verbose = true
                }
                AppLogger.logSink = null
                AppLogger.loggingEnabled = false
            }
            AppLogger.info("AppLog init begin...")
            this.appId = config.appId
            this.application = context.applicationContext as Application
            // An empty statsName is filled from ValueHelpers.instanceStoreName(this,
            // "applog_stats"). If that also comes back empty, the config keeps its empty name.
            if (TextUtils.isEmpty(config.statsName)) {
                val value = ValueHelpers.instanceStoreName(
                    this,
                    "applog_stats"
                )
                if (!TextUtils.isEmpty(value)) {
                    config.statsName = value
                }
            }
            // Order matters: HeaderManager takes the new appConfig, and OooO_2 takes both of them
            // plus requestQueue, so neither can be built before its inputs.
            appConfig =
                AppLogConfig(this, application!!, config)
            headerManager = HeaderManager(
                this,
                application!!, appConfig!!
            )
            eventTracker = OooO_2(
                this,
                appConfig!!, headerManager!!, requestQueue
            )
            // Lifecycle callbacks are registered once per process
            synchronized(ActivityLifecycleRegistry::class.java) {
                if (ActivityLifecycleRegistry.instance == null) {
                    val registry = ActivityLifecycleRegistry()
                    ActivityLifecycleRegistry.instance = registry
                    application!!.registerActivityLifecycleCallbacks(registry)
                }
            }
            SecurityBinder(this)
            // The helper is optional. A missing class only logs at debug level, and any failure
            // while finding or calling its init(InstanceContext, Context) is logged and swallowed
            // so that init still completes.
            val secHelperClass: Class<*>? =
                AppUtils.loadClassOrNull("com.bytedance.applog.metasec.AppLogSecHelper")
            if (secHelperClass == null) {
                AppLogger.debug("No AppLogSecHelper class, and will not init.")
            } else {
                try {
                    val method = secHelperClass.getDeclaredMethod(
                        "init",
                        *arrayOf<Class<*>>(
                            Logging.InstanceContext::class.java,
                            Context::class.java
                        )
                    )
                    method.isAccessible = true
                    // The null receiver means the method must be static; any other case throws
                    // into the catch below.
                    method.invoke(null, this, context)
                } catch (e: Throwable) {
                    AppLogger.error("Initialize AppLogSecHelper failed.", e)
                }
            }
            initState = 1
            isDebug = config.debug
            AppLogger.info("AppLog init end.")
        }
    }

    val isEventTrackerReady: Boolean
        get() {
            // True only when the tracker exists and its OooO config reports sessionState 1. In
            // that case appParams must also be non-null, or requireNonNull throws.
            var hasSession = false
            if (eventTracker != null) {
                val appConfig = eventTracker!!.OooO
                if (appConfig.sessionState == 1) {
                    Objects.requireNonNull(appConfig.appParams)
                    hasSession = true
                }
            }
            return hasSession
        }

    fun sendEventTrackerMessage(enabled: Boolean, value: String?) {
        if (isEventTrackerMissing) return
        val eventTracker = eventTracker
        // A pending verify message is dropped first, so only the latest request stays queued.
        eventTracker!!.OooOOO.removeMessages(OooO_2.MSG_VERIFY)
        // The message carries enabled and value, in that order, as an Object array.
        eventTracker.OooOOO.obtainMessage(OooO_2.MSG_VERIFY, arrayOf<Any?>(enabled, value)).sendToTarget()
    }

    /**
     * Buffers the record until the event tracker exists, then hands it to the tracker.
     */
    fun addEventRecord(record: EventRecord?) {
        if (record == null) return
        // appId is stamped before either path, so buffered and direct records both carry this
        // instance's id.
        record.appId = this.appId
        if (eventTracker == null) {
            synchronized(requestQueue.events) {
                // Drops the oldest buffered record once the buffer is full
                if (requestQueue.events.size > 300) {
                    requestQueue.events.poll()
                }
                // Because the check is size > 300, the buffer settles at 301 records: at 301, one
                // record is polled and the new one is added, bringing it back to 301.
                requestQueue.events.add(record)
            }
        } else {
            // The tracker was given this same requestQueue when init built it.
            eventTracker!!.OooO0OO(record)
        }
    }

    override fun getContext(): Context? {
        return application
    }

    override val ssid: String
        get() {
            if (isUninitialized) return ""
            val headerManager = headerManager
            return headerManager!!.header!!.optString("ssid", "")
        }
    override val userUniqueId: String?
        get() {
            if (isUninitialized) return ""
            val headerManager = headerManager
            var uuid: String? = ""
            if (headerManager!!.ready) {
                uuid = headerManager.header!!.optString("user_unique_id", "")
            } else if (headerManager.appInfo != null) {
                // The prefs lookup defaults to null. So before the header is ready an unsaved id
                // returns null, while before init the result is an empty string.
                uuid = headerManager.appInfo!!.abPrefs.getString("user_unique_id", null)
            }
            return uuid
        }

    /**
     * Double-checked creation: the unlocked read returns an existing client quickly, and the check
     * inside synchronized(this) stops two threads from each building one. The field is volatile,
     * so the quick read sees a fully assigned reference.
     */
    fun obtainSessionClient(): SessionClient? {
        val client = sessionClient
        if (client != null) return client

        if (appParams != null) {
            Objects.requireNonNull(appParams)
        }

        synchronized(this) {
            if (sessionClient == null) {
                sessionClient = SessionClient(pageTracker)
            }
        }

        return sessionClient
    }

    val bdDid: String?
        get() {
            if (isUninitialized) return ""
            return headerManager!!.bdDid
        }
    val header: JSONObject?
        get() {
            if (isUninitialized) return null
            return headerManager!!.getHeaderIfReady()
        }

    /**
     * Empty names are logged and dropped. The params are turned into a string here, so later edits
     * to eventParam do not change the record. The record goes through addEventRecord, which
     * buffers it if the tracker is not built yet.
     */
    fun trackEvent(eventName: String, eventParam: JSONObject?, extraTag: Int) {
        if (TextUtils.isEmpty(eventName)) {
            AppLogger.error("event name is empty", null)
            return
        }
        val eventContent: String? = if (eventParam != null) eventParam.toString() else null
        val eventPacket = OooO0O0_2(
            appId,
            eventName, false,
            eventContent, extraTag
        )
        addEventRecord(eventPacket)
    }

    override fun toString(): String {
        // instanceCount is the number of instances constructed so far, not this instance's own
        // index.
        return "AppLogInstance{id:" + instanceCount + ";appId:" + appId + "}@" + hashCode()
    }

    /** Bodies go out as octet-stream when set, as JSON otherwise (UrlParamBuilder). */
    @JvmField
    var binaryMode = false

    /** The SDK's network client: event reports, and the verify requests of VerifyEvent. */
    @JvmField
    val apiClient = ApiClient(this)

    /** Told each time a load leaves the header ready. */
    @Volatile
    var headerListener: HeaderListener? = null

    /**
     * Reads device_id straight from the header, without the ready check that abSdkVersion makes.
     */
    fun getDid(): String = if (isUninitialized) "" else headerManager!!.header.optString("device_id", "")

    /** Device params handed in from outside the SDK; this app hands in none. */
    fun getExternalDeviceParams(): Any? = null

    companion object {
        /**
         * Guarded by the AppLogInstance class lock in both the constructor and init.
         */
        val instances: LinkedList<AppLogInstance> = LinkedList<AppLogInstance>()
        /**
         * Incremented once by each constructor run.
         */
        val instanceCount: AtomicInteger = AtomicInteger(0)
    }
}
