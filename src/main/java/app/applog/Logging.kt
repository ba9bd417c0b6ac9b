package app.applog

import android.content.Context
import app.log.LogSink

/** The AppLog instance's types: what an instance offers its parts, what the app hands to init, and the owner instance. */
object Logging {
    interface InstanceContext {
        var appId: String
        val abSdkVersion: String?
        val ssid: String
        val userUniqueId: String?
        fun getContext(): Context?
    }

    /** What the app hands to AppLogInstance.init: its app id and channel, and optional settings. */
    class InitConfig(val appId: String, val channel: String?) {
        /** Name of the instance's stats preferences; init fills it when empty. */
        var statsName: String? = null
        val prefsName: String? get() = statsName
        var debug = false
        /** 0 = not yet known, 1 = main process, 2 = a ':' process (AppLogConfig.isMainProcess). */
        var processType = 0
        var logConfig: LogSink? = null
    }

    object InstanceHolder {
        /** The process-wide instance: the one that sets up the logger. */
        @JvmStatic
        val ownerInstance: AppLogInstance by lazy { AppLogInstance() }
    }
}

/** Told when a header load leaves the header ready, with the device, install and ssid ids. */
fun interface HeaderListener {
    fun onHeaderReady(did: String?, iid: String, ssid: String)
}

/** The activities of one instance. */
class ActivityTracker(val instance: AppLogInstance)

/** The pages (screens) of one instance. */
class PageTracker(val instance: AppLogInstance)

/** The session of one instance. */
class SessionState

/** The remote settings of one instance. */
class ConfigStore

/** Registered once per process: keeps the activity in front. */
class ActivityLifecycleRegistry : android.app.Application.ActivityLifecycleCallbacks {
    @Volatile
    var resumed: android.app.Activity? = null

    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityResumed(activity: android.app.Activity) { resumed = activity }
    override fun onActivityPaused(activity: android.app.Activity) { if (resumed === activity) resumed = null }
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}

    companion object {
        @Volatile
        var instance: ActivityLifecycleRegistry? = null
    }
}

/** One device-id source under the names its users give it. */
typealias DeviceProvider = DeviceIdProvider
typealias DeviceParamsProvider = DeviceIdProvider
typealias DeviceIdCache = DeviceIdProvider
