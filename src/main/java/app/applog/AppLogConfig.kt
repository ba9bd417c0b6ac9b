package app.applog

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Process
import android.text.TextUtils
import app.lifecycle.SdkUtils
import app.params.AppParams
import app.params.ConfigSource
import app.support.ValueHelpers
import org.json.JSONObject
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

class AppLogConfig(source: ConfigSource, val context: Context, val appParams: AppParams) {
    @JvmField
    val mainPrefs: SharedPreferences = SdkUtils.getPreferences(this.context, appParams.prefsName)
    val abPrefs: SharedPreferences = SdkUtils.getPreferences(this.context, ValueHelpers.instanceStoreName(source, "header_custom"))
    val sessionPrefs: SharedPreferences = SdkUtils.getPreferences(this.context, ValueHelpers.instanceStoreName(source, "last_sp_session"))
    var retryCount = 0
    var retryLimit = 27
    @Volatile
    @JvmField
    var abConfig: JSONObject? = null
    @Volatile
    var customHeader: JSONObject? = null
    var lastUpdateTime: Long = 0
    var pendingCount = 0
    val pendingKeys: HashSet<String>
    val processedKeys: HashSet<String>
    var sessionStartTime: Long = 0
    var sessionState: Int = 1
    @Volatile
    var cachedExternalAbVersion: String? = null

    val channel: String?
        get() {
            var channel: String? = this.appParams.channel
            // An empty channel in appParams falls through to the manifest meta-data. If that
            // lookup fails, the failure is logged and null is returned.
            if (TextUtils.isEmpty(channel)) {
                channel = null
            }
            if (TextUtils.isEmpty(channel)) {
                try {
                    channel = this.context.packageManager.getApplicationInfo(this.context.packageName, PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL")
                } catch (ex: Throwable) {
                    AppLogger.error("getChannel", ex)
                }
            }
            return channel
        }

    // processType: 0 = not yet known, 1 = main process, 2 = process name with ':'
    val isMainProcess: Boolean
        get() {
            // Resolved only while processType is 0. The result is stored back in appParams, so
            // later calls skip the lookup, and a name that cannot be read leaves it at 0 for
            // another try.
            val processType = this.appParams.processType
            if (processType == 0) {
                var processName = AppUtils.cachedValue
                if (TextUtils.isEmpty(processName)) {
                    var cmdReader: BufferedReader? = null
                    var name: String? = null
                    try {
                        // cmdline holds NUL-separated bytes. Reading stops at the first zero byte
                        // or at end of stream, so only the process name is kept, with iso-8859-1
                        // turning each byte into one char.
                        cmdReader = BufferedReader(InputStreamReader(FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"))
                        try {
                            val `in` = StringBuilder()
                            var c: Int
                            while (cmdReader.read().also { c = it } > 0) {
                                `in`.append(c.toChar())
                            }
                            name = `in`.toString()
                        } catch (ignored: Throwable) {
                        }
                    } catch (e: Throwable) {
                        name = null
                    }
                    // Runs whether or not the read succeeded. A file that cannot be opened caches
                    // a null name.
                    AppUtils.closeStream(cmdReader)
                    AppUtils.cachedValue = name
                    AppLogger.debug("getProcessName: " + AppUtils.cachedValue)
                    processName = AppUtils.cachedValue
                }
                if (!TextUtils.isEmpty(processName)) {
                    this.appParams.processType = if (processName!!.contains(":")) 2 else 1
                } else {
                    this.appParams.processType = 0
                }
            }
            return this.appParams.processType == 1
        }

    init {
        this.pendingKeys = HashSet()
        this.processedKeys = HashSet()
    }

    fun setAbConfig(abConfig: JSONObject?) {
        // A null config is written as an empty string, and the in-memory copy is dropped.
        val configStr = if (abConfig == null) "" else abConfig.toString()
        AppLogger.debug("setAbConfig, $configStr")
        abPrefs.edit().putString("ab_configure", configStr).apply()
        this.abConfig = null
    }


    val externalAbVersion: String?
        get() {
            // The emptiness check sits outside the lock, so concurrent callers may each reload. An
            // empty stored value reloads on every call.
            if (TextUtils.isEmpty(this.cachedExternalAbVersion)) {
                synchronized(this) {
                    this.cachedExternalAbVersion = abPrefs.getString("external_ab_version", "")
                }
            }

            return this.cachedExternalAbVersion
        }

}
