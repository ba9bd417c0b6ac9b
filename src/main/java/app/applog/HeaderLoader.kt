package app.applog

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import org.json.JSONException
import org.json.JSONObject
import java.util.TimeZone

/**
 * One part of the header: load writes its keys into the header copy and says whether it got them.
 * An optional loader may fail without keeping the header from being ready; one that needsSync is
 * loaded again in other processes; a syncOnly one on every load.
 */
abstract class HeaderLoader(@JvmField val optional: Boolean, @JvmField val needsSync: Boolean) {
    @JvmField
    var loaded = false
    @JvmField
    var syncOnly = false

    @Throws(JSONException::class, SecurityException::class)
    abstract fun load(json: JSONObject): Boolean
}

/** The ab-test version and the user's unique id kept in the ab prefs. */
class AbLoader(val appInfo: AppLogConfig) : HeaderLoader(true, true) {
    override fun load(json: JSONObject): Boolean {
        HeaderManager.putIfNotEmpty(json, "ab_sdk_version", appInfo.abPrefs.getString("ab_sdk_version", null))
        HeaderManager.putIfNotEmpty(json, "user_unique_id", appInfo.abPrefs.getString("user_unique_id", null))
        return true
    }
}

/** The channel (init config, else manifest) and the app's custom header. */
class ConfigLoader(val context: Context, val appInfo: AppLogConfig) : HeaderLoader(false, false) {
    override fun load(json: JSONObject): Boolean {
        HeaderManager.putIfNotEmpty(json, "channel", appInfo.channel)
        appInfo.customHeader?.let { json.put("custom", it) }
        return true
    }
}

/** The system: OS, its version and API level, the device model and maker, the screen. */
class SystemLoader(val context: Context) : HeaderLoader(false, false) {
    override fun load(json: JSONObject): Boolean {
        json.put("os", "Android")
        json.put("os_version", Build.VERSION.RELEASE)
        json.put("os_api", Build.VERSION.SDK_INT)
        json.put("device_model", Build.MODEL)
        json.put("device_brand", Build.BRAND)
        json.put("device_manufacturer", Build.MANUFACTURER)
        json.put("cpu_abi", Build.SUPPORTED_ABIS.firstOrNull())
        val metrics = context.resources.displayMetrics
        json.put("density_dpi", metrics.densityDpi)
        json.put("resolution", "${metrics.heightPixels}x${metrics.widthPixels}")
        return true
    }
}

/** The app: from the package manager (package, version, name), or from the init config (app id). */
class AppLoader private constructor(val context: Context, val appInfo: AppLogConfig?) : HeaderLoader(appInfo != null, false) {
    constructor(context: Context) : this(context, null)
    constructor(appInfo: AppLogConfig) : this(appInfo.context, appInfo)

    override fun load(json: JSONObject): Boolean {
        if (appInfo != null) {
            json.put("aid", appInfo.appParams.appId)
            json.put("sdk_version", AppLogger.versionCode)
            return true
        }
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        json.put("package", context.packageName)
        HeaderManager.putIfNotEmpty(json, "app_version", info.versionName)
        json.put("version_code", info.versionCode)
        HeaderManager.putIfNotEmpty(json, "display_name", context.applicationInfo.loadLabel(context.packageManager).toString())
        return true
    }
}

/** The user's language and region. */
class WithdrawListener(val context: Context) : HeaderLoader(true, false) {
    override fun load(json: JSONObject): Boolean {
        val locale = context.resources.configuration.locales[0]
        HeaderManager.putIfNotEmpty(json, "language", locale.language)
        HeaderManager.putIfNotEmpty(json, "region", locale.country)
        return true
    }
}

/** The ids the server gave and the app keeps in its prefs: device, install, bd device and ssid. */
class ExtraLoader(val context: Context, val appInfo: AppLogConfig) : HeaderLoader(true, true) {
    override fun load(json: JSONObject): Boolean {
        for (key in arrayOf("device_id", "install_id", "bd_did", "ssid")) {
            HeaderManager.putIfNotEmpty(json, key, appInfo.mainPrefs.getString(key, null))
        }
        return true
    }
}

/** The time zone: whole hours from UTC, its name and its offset in seconds. */
class TimeLoader : HeaderLoader(false, false) {
    override fun load(json: JSONObject): Boolean {
        val zone = TimeZone.getDefault()
        val offset = zone.getOffset(System.currentTimeMillis())
        json.put("timezone", offset / 3600000)
        json.put("tz_name", zone.id)
        json.put("tz_offset", offset / 1000)
        return true
    }
}

/** The network the device reaches the server by: "wifi", "mobile" or "none". */
class NetworkLoader(val context: Context) : HeaderLoader(true, false) {
    override fun load(json: JSONObject): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        json.put("access", when {
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> "mobile"
        })
        return true
    }
}

/** The SIM's country. */
class SimLoader(val context: Context) : HeaderLoader(true, false) {
    override fun load(json: JSONObject): Boolean {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return false
        HeaderManager.putIfNotEmpty(json, "sim_region", manager.simCountryIso)
        return true
    }
}

/** A flag of the app: type 1, whether this is the main process; type 0, whether the build is debuggable. */
class FlagLoader private constructor(val context: Context, val appInfo: AppLogConfig?, val type: Int) : HeaderLoader(true, type == 1) {
    constructor(appInfo: AppLogConfig, type: Int) : this(appInfo.context, appInfo, type)
    constructor(context: Context, type: Int) : this(context, null, type)

    override fun load(json: JSONObject): Boolean {
        if (type == 1 && appInfo != null) {
            json.put("is_main_process", if (appInfo.isMainProcess) 1 else 0)
        } else {
            json.put("debuggable", if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) 1 else 0)
        }
        return true
    }
}
