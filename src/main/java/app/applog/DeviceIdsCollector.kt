/*
 * Fills a JSON header with device identifiers in one of two modes, chosen by the constructor used.
 * Mode 0 adds an oaid object from the OAID client. Mode 1 adds carrier data, a client udid and an
 * open udid. Each udid is read first from a process-wide DeviceIdCache field, then from
 * preferences or the Android id. Newly made values are saved to preferences without the provider's
 * suffix and cached with it. getOaid waits about 100 ms at most for a pending lookup and returns
 * whatever OaidClient.apiMap then holds.
 */
package app.applog

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.lifecycle.SdkUtils
import java.math.BigInteger
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.json.JSONObject

open class DeviceIdsCollector : HeaderLoader {
    /**
     * 0 when built from an AppLogConfig (oaid only), 1 when built from a HeaderManager (carrier
     * and udids); load branches on this value.
     */
    val mode: Int
    val context: Context
    /**
     * Holds the AppLogConfig or the HeaderManager to match mode; load casts it back, so mode and
     * holder must stay in step.
     */
    val holder: Any

    constructor(context: Context, config: AppLogConfig) : super(true, false) {
        mode = 0
        this.context = context
        holder = config
    }

    constructor(context: Context, header: HeaderManager) : super(false, false) {
        mode = 1
        this.context = context
        holder = header
    }

    /**
     * Mode 0 returns false when no oaid is available, while mode 1 returns true even when every id
     * lookup failed.
     */
    override fun load(json: JSONObject): Boolean {
        if (mode == 0) {
            val config = holder as AppLogConfig
            val oaid = getOaid(config.mainPrefs, context)

            if (oaid != null) {
                // The map goes in as a nested JSON object, not as a string.
                json.put("oaid", JSONObject(oaid))
                return true
            }
            return false
        } else {
            // Carrier fields are skipped when there is no telephony service.
            val telMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telMgr != null) {
                HeaderManager.putIfNotEmpty(json, "carrier", telMgr.networkOperatorName)
                HeaderManager.putIfNotEmpty(json, "mcc_mnc", telMgr.networkOperator)
            }
            // Throws ClassCastException unless the header's device provider is a DeviceIdCache.
            val provider = (holder as HeaderManager).deviceProvider as DeviceIdCache
            var udid: String?
            if (!TextUtils.isEmpty(DeviceIdCache.cachedClientUdid)) {
                udid = DeviceIdCache.cachedClientUdid
            } else {
                try {
                    val sp = SdkUtils.getPreferences(
                        provider.context,
                        "snssdk_openudid",
                    )
                    udid = sp.getString("clientudid", null)
                    // A missing or invalid saved id is replaced by a random UUID, which is saved
                    // without the suffix.
                    if (!AppUtils.isValidHexId(udid)) {
                        udid = UUID.randomUUID().toString()
                        val edit = sp.edit()
                        edit.putString("clientudid", udid)
                        edit.apply()
                    } else {
                        val store = provider.store
                        // A valid saved id is passed to the provider's store with an adapter
                        // wrapping that store, and udid itself is left unchanged.
                        store.resolveValue(udid, null, UdidStoreAdapter(store))
                    }
                    if (!TextUtils.isEmpty(udid)) {
                        // The suffix is added after saving, so preferences keep the bare id and
                        // only the cache holds the suffixed one.
                        udid += provider.idSuffix
                    }
                    DeviceIdCache.cachedClientUdid = udid
                } catch (throwable: Throwable) {
                    AppLogger.errorOf(throwable)
                    // After a failure nothing is cached, so the next load tries again, and an
                    // empty id goes to the header for now.
                    udid = ""
                }
            }
            HeaderManager.putIfNotEmpty(json, "clientudid", udid)
            val idProvider = (holder as HeaderManager).deviceProvider as DeviceIdCache
            var openUdid: String?
            if (!TextUtils.isEmpty(DeviceIdCache.cachedOpenUdid)) {
                openUdid = DeviceIdCache.cachedOpenUdid
            } else {
                val logConfig = idProvider.config.logConfig
                val appContext = idProvider.context
                var androidId: String?
                try {
                    val deviceIdHelper = DeviceIdHelper.getInstance(appContext)
                    // Locking the shared helper stops two threads from both querying settings and
                    // writing the saved android id.
                    synchronized(deviceIdHelper) {
                        // The Android id is cached after the first lookup
                        if (deviceIdHelper.prefsFor("Secure.getString_android_id")
                                .contains("Secure.getString_android_id")
                        ) {
                            androidId = deviceIdHelper.prefsFor("Secure.getString_android_id")
                                .getString("Secure.getString_android_id", null)
                        } else {
                            AppLogger.debug("[DeviceMeta] Try to get android id by secure.getString.")
                            androidId = Settings.Secure.getString(
                                appContext.contentResolver,
                                "android_id"
                            )
                            deviceIdHelper.putString("Secure.getString_android_id", androidId)
                        }
                    }
                } catch (throwable2: Throwable) {
                    AppLogger.errorOf(throwable2)
                    // Any failure leaves no android id, which sends the code to the random
                    // fallback below.
                    androidId = null
                }
                openUdid = androidId
                try {
                    // Only an android id that passes the hex check and differs from one fixed
                    // excluded value goes to the udid store.
                    if (AppUtils.isValidHexId(androidId) && "9774d56d682e549c" != androidId) {
                        openUdid = idProvider.udidStore.getOpenUdid(null, androidId)
                    } else {
                        // Fall back to a random id kept in preferences
                        val preferences = SdkUtils.getPreferences(
                            idProvider.context,
                            "snssdk_openudid",
                        )
                        val savedUdid = preferences.getString("openudid", null)
                        // A missing or invalid saved open udid is replaced by 80 random bits in
                        // hex, which is 20 characters at most.
                        if (!AppUtils.isValidHexId(savedUdid)) {
                            val random = SecureRandom()
                            var generated = BigInteger(80, random).toString(16)
                            if (generated[0] == '-') {
                                generated = generated.substring(1)
                            }
                            // Left-pad with 'F' to at least 13 characters
                            var padding = 13 - generated.length
                            if (padding > 0) {
                                val sb = StringBuilder()
                                while (padding > 0) {
                                    sb.append('F')
                                    padding--
                                }
                                generated = sb.append(generated).toString()
                            }
                            val editor = preferences.edit()
                            editor.putString("openudid", generated)
                            editor.apply()
                            openUdid = generated
                        } else {
                            idProvider.store.getOpenUdid(savedUdid, null)
                            openUdid = savedUdid
                        }
                    }
                } catch (throwable3: Throwable) {
                    // After a failure openUdid keeps the android id assigned above, which may be
                    // null.
                    AppLogger.errorOf(throwable3)
                }
                if (!TextUtils.isEmpty(openUdid)) {
                    openUdid += idProvider.idSuffix
                }
                // Empty results are not cached, so later loads retry the whole lookup.
                if (!TextUtils.isEmpty(openUdid)) {
                    DeviceIdCache.cachedOpenUdid = openUdid
                }
            }
            HeaderManager.putIfNotEmpty(
                json,
                "openudid",
                openUdid
            )
            return true
        }
    }

    companion object {
        /**
         * Returns null when the client is unsupported, and otherwise OaidClient.apiMap as it
         * stands after the wait, which may still be null.
         */
        fun getOaid(
            sp: SharedPreferences,
            context: Context
        ): Map<String, String>? {
            val lastTime = SystemClock.elapsedRealtime()
            var oaid: Map<String, String>? = null
            val oaidClient = OaidHolder.singleton.get(context) as OaidClient
            if (oaidClient.isSupported) {
                oaidClient.prepare()
                AppLogger.debug("Oaid#getOaid timeoutMills=" + 100)
                // The wait happens only while no map has been published.
                if (OaidClient.apiMap == null) {
                    val lockStart = SystemClock.elapsedRealtime()
                    var locked = false
                    try {
                        // Wait briefly for a pending lookup to finish
                        locked =
                            oaidClient.lock.tryLock(100.toLong(), TimeUnit.MILLISECONDS)
                        if (AppLogger.verbose &&
                            AppLogger.loggingEnabled
                        ) {
                            val sb = StringBuilder()
                            sb.append("Oaid#getOaid locked=")
                            sb.append(locked)
                            sb.append(", took ")
                            sb.append(SystemClock.elapsedRealtime() - lockStart)
                            sb.append(" ms")
                            val logger = AppLogger.logSink
                            if (logger != null) {
                                logger.log(sb.toString(), null)
                            } else {
                                Log.d("AppLog", sb.toString(), null)
                            }
                        }
                    } catch (throwable: Throwable) {
                        AppLogger.errorOf(throwable)
                    } finally {
                        // Only a lock acquired here is released.
                        if (locked) {
                            oaidClient.lock.unlock()
                        }
                    }
                }
                if (AppLogger.verbose && AppLogger.loggingEnabled) {
                    val sb = StringBuilder()
                    sb.append("Oaid#getOaid return apiMap=")
                    sb.append(OaidClient.apiMap)
                    val logger = AppLogger.logSink
                    if (logger != null) {
                        logger.log(sb.toString(), null)
                    } else {
                        Log.d("AppLog", sb.toString(), null)
                    }
                }
                oaid = OaidClient.apiMap
            }
            // Logs the total time since entry, whether or not the client is supported.
            if (AppLogger.verbose && AppLogger.loggingEnabled) {
                val sb = StringBuilder()
                sb.append("TrackerDr# getOaid takes ")
                sb.append(SystemClock.elapsedRealtime() - lastTime)
                sb.append(" ms")
                val logger = AppLogger.logSink
                if (logger != null) {
                    logger.log(sb.toString(), null)
                } else {
                    Log.d("AppLog", sb.toString(), null)
                }
            }
            return oaid
        }
    }
}
