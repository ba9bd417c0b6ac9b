/*
 * Maintains the device and app header JSON attached to reported data, built by running an ordered
 * list of loaders over a copy of the current header. The header object is treated as immutable:
 * every change builds a new JSONObject and swaps the volatile reference, so readers never see a
 * half-written object. loadHeader sets ready only when every non-optional loader succeeded and the
 * required keys are non-empty, and the version getters call it again on demand. The ab_sdk_version
 * entry is kept as a comma-separated set of ids, narrowed by updateAbConfig, merged with the
 * external version by setExternalAbVersion, and persisted when it changes.
 */
package app.applog

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import app.format.LogWriter
import app.lifecycle.SdkUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.HashSet
import java.util.Objects

class HeaderManager(
    val instance: AppLogInstance,
    val context: Context,
    val appInfo: AppLogConfig
) {
    /**
     * Filled once, lazily, by the first loadHeader call under a lock on the list itself. Loaders
     * run in the order they are added and write into the same header copy, so later loaders see
     * keys written by earlier ones.
     */
    val loaders: ArrayList<HeaderLoader> =
        ArrayList(32)

    /** 头部数据, 不可修改! */
    @Volatile
    var header: JSONObject = JSONObject()

    /** 标志头部数据是否已完全加载 */
    @Volatile
    var ready = false
    @JvmField
    val deviceProvider: DeviceProvider
    @JvmField
    var forbidReportPhoneDetail: Boolean

    /** 应用程序使用的SP */
    val prefs: SharedPreferences = appInfo.mainPrefs

    /**
     * The provider and account store live in instance.providerHolder and are created at most once.
     * The check is repeated under a class-wide lock so concurrent constructions do not build two.
     * The account store must exist first because the provider is built from it.
     */
    init {
        val holder = instance.providerHolder
        if (holder.provider == null) {
            synchronized(
                ProviderHolder::class.java
            ) {
                if (holder.provider == null) {
                    if (context == null) {
                        throw IllegalArgumentException("context == null")
                    }
                    if (holder.accountStore == null) {
                        holder.accountStore = AccountIdStore(context)
                    }
                    if (holder.provider == null) {
                        holder.provider =
                            DeviceParamsProvider(
                                context, appInfo, holder.accountStore!!
                            )
                    }
                }
            }
        }
        deviceProvider = holder.provider!!
        // Read once at construction; later changes to the preference are not reflected in this
        // field.
        forbidReportPhoneDetail =
            prefs.getBoolean("forbid_report_phone_detail_info", false)
    }

    val installId: String
        get() = header.optString("install_id", "")
    val bdDid: String
        get() = header.optString("bd_did", "")
    var headerChanged = false
    /**
     * Counts loadHeader passes in which required loaders failed only with SecurityException; once
     * above 10, a failing required loader is marked loaded so it stops being retried.
     */
    var loadFailCount = 0

    @Synchronized
    fun updateAbConfig(jo: JSONObject?) {
        if (jo == null) {
            AppLogger.warn("null abconfig", null)
        }
        val version = header.optString("ab_sdk_version")
        if (!TextUtils.isEmpty(version)) {
            // 当前的ab_version
            val exist =
                splitToSet(
                    version
                )
            // 最新的ab_version
            val latest =
                HashSet<String>()
            if (jo != null) {
                // 从abconfig中读取vid
                val keys: Iterator<*> = jo.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Non-object values throw in getJSONObject and are skipped. An entry without
                    // vid adds an empty string, which cannot match because splitToSet never yields
                    // empty ids.
                    if (key !is String || TextUtils.isEmpty(key)) {
                        continue
                    }
                    try {
                        val sc = jo.getJSONObject(key)
                        val vid = sc.optString("vid")
                        latest.add(vid)
                    } catch (e: JSONException) {
                        AppLogger.error("U SHALL NOT PASS!", e)
                        continue
                    }
                }
            }
            // 从缓存中读取externalVersion
            latest.addAll(splitToSet(appInfo.externalAbVersion))
            exist.retainAll(latest)
            // HashSet iteration decides the order, so the joined string may differ from the
            // original even when the set of ids is the same.
            val abVersion = joinSet(exist)
            setAbVersion(abVersion)
            if (!TextUtils.equals(version, abVersion)
                && appInfo.mainPrefs.getBoolean("bav_ab_config", false)
            ) {
                // Throws NullPointerException when appParams is null, the version changed and
                // bav_ab_config is set.
                Objects.requireNonNull(appInfo.appParams)
            }
        }
    }

    /**
     * Compares with equals outside the lock, then copies the whole header, applies the one change
     * and publishes the copy. A null value removes the key, as JSONObject.put does with null.
     * Returns whether the value differed, which setAbVersion uses to decide on persisting.
     */
    fun updateHeader(name: String, value: Any?): Boolean {
        val old = header.opt(name)
        val changed = value != old
        if (changed) {
            synchronized(this) {
                try {
                    val dst =
                        JSONObject()
                    AppUtils.putAllJson(dst, header)
                    dst.put(name, value)
                    header = dst
                } catch (e: JSONException) {
                    AppLogger.error("U SHALL NOT PASS!", e)
                }
            }
        }
        AppLogger.debug("updateHeader, $name, $old, $value, changed:$changed")
        return changed
    }

    @SuppressLint("ApplySharedPref")
    fun clearDidAndIid(clearKey: String?) {
        val provider = deviceProvider
        if (provider is DeviceParamsProvider) {
            if (AppLogger.verbose && AppLogger.loggingEnabled) {
                val logWriter = AppLogger.logSink
                val msg =
                    "DeviceParamsProvider#clearDidAndIid clearKey=" + clearKey + " sDeviceId=" + DeviceParamsProvider.sDeviceId + " mCacheHandler.loadDeviceId()=" + provider.accountStore.getDeviceId("", "")
                if (logWriter != null) {
                    logWriter.log(msg, null)
                } else {
                    Log.d("AppLog", msg, null)
                }
            }

            if (!TextUtils.isEmpty(clearKey)) {
                // The static cached device id is reset even when this key was already cleared.
                DeviceParamsProvider.sDeviceId = null
                val key: String = "clear_key_prefix$clearKey"
                val sp: SharedPreferences = SdkUtils.getPreferences(
                    context, provider.appInfo.appParams.prefsName
                )
                // The marker is written in the same edit as the removals, so a repeated call with
                // this key leaves the stored ids alone.
                if (!sp.getBoolean(key, false)) { // 是否已经清理过
                    val spe = sp.edit()
                    spe.putBoolean(key, true)
                    if (sp.contains("device_id")) {
                        spe.remove("device_id")
                    }
                    if (sp.contains("install_id")) {
                        spe.remove("install_id")
                    }
                    spe.apply()
                    provider.accountStore.removeValue("device_id")
                    AppLogger.debug(
                        "clearKey : $clearKey :clear installId and deviceId finish"
                    )
                } else {
                    AppLogger.debug("clearKey : $clearKey : is already cleared")
                }
            }
        }
        // commit writes synchronously, which is what the ApplySharedPref suppression covers.
        appInfo.mainPrefs.edit().remove("device_token").commit()
    }

    fun getHeaderIfReady(): JSONObject? {
        return if (ready) header else null
    }

    fun setAbVersion(abVersion: String?) {
        // Persisted to abPrefs only on an actual change, so repeating the same version costs no
        // write.
        if (updateHeader("ab_sdk_version", abVersion)) {
            appInfo.abPrefs.edit().putString("ab_sdk_version", abVersion).apply()
        }
    }

    @Synchronized
    fun setExternalAbVersion(externalVersion: String) {
        // 移除缓存中的externalVersion
        val exist =
            splitToSet(
                appInfo.externalAbVersion
            )
        val newValue =
            splitToSet(
                header.optString(
                    "ab_sdk_version"
                )
            )
        newValue.removeAll(exist)
        newValue.addAll(
            splitToSet(
                externalVersion
            )
        )
        AppLogger.debug("setExternalAbVersion: $externalVersion")
        appInfo.abPrefs.edit().putString("external_ab_version", externalVersion).apply()
        // Dropped after the new value is stored, so the stale cached copy is not kept.
        appInfo.cachedExternalAbVersion = null
        setAbVersion(joinSet(newValue))
    }

    /**
     * Registered (1) needs a device id or bd_did plus an install id that pass
     * AppUtils.isNotAllZeros. It becomes 2 when the stored version_code preference (default 0)
     * differs from the header's value (default -1), so a header without version_code normally
     * reads as 2.
     */
    val registerState: Int
        // 0 未注册, 1 已注册, 2 版本号已变化
        get() {
            val did = header.optString("device_id", "")
            val iid = header.optString("install_id", "")
            val bdId = header.optString("bd_did", "")
            if ((AppUtils.isNotAllZeros(did) || AppUtils.isNotAllZeros(bdId))
                && AppUtils.isNotAllZeros(iid)
            ) {
                val localVersion = prefs.getInt("version_code", 0)
                val remoteVersion = header.optInt("version_code", -1)
                return if (localVersion == remoteVersion) 1 else 2
            }
            return 0
        }

    val appVersion: String?
        get() {
            var version: String? = null
            if (ready) {
                version = header.optString("app_version", null)
            }
            for (i in 0..2) {
                if (version != null) {
                    break
                }
                loadHeader()
                if (ready) {
                    version = header.optString("app_version", null)
                }
            }
            return version
        }

    val versionCode: Int
        get() {
            var code = -1
            if (ready) {
                code = header.optInt("version_code", -1)
            }
            for (i in 0..2) {
                if (code != -1) {
                    break
                }
                loadHeader()
                if (ready) {
                    code = header.optInt("version_code", -1)
                }
            }
            return code
        }

    fun loadHeader(): Boolean {
        // failCount counts SecurityException failures of required loaders in this pass;
        // nonOptionLoadedCount counts required loaders still not loaded after trying.
        var failCount = 0
        var nonOptionLoadedCount = 0
        synchronized(loaders) {
            if (loaders.size == 0) {
                loaders.add(
                    AbLoader(
                        appInfo
                    )
                )
                loaders.add(
                    ConfigLoader(
                        context, appInfo
                    )
                )
                loaders.add(
                    SystemLoader(
                        context
                    )
                )
                loaders.add(
                    AppLoader(
                        context
                    )
                )
                if (instance.getExternalDeviceParams() != null) {
                    Objects.requireNonNull(instance.getExternalDeviceParams())
                }
                loaders.add(
                    DeviceInfoCollector(
                        context,
                        appInfo,
                        this,
                        null
                    )
                )
                loaders.add(
                    WithdrawListener(
                        context
                    )
                )
                loaders.add(
                    ExtraLoader(
                        context, appInfo
                    )
                )
                loaders.add(
                    TimeLoader()
                )
                loaders.add(
                    AppLoader(
                        appInfo
                    )
                )
                loaders.add(
                    NetworkLoader(
                        context
                    )
                )
                loaders.add(
                    SimLoader(
                        context
                    )
                )
                loaders.add(
                    DeviceIdsCollector(
                        context, this
                    )
                )
                loaders.add(
                    DeviceIdsCollector(
                        context, appInfo
                    )
                )
                loaders.add(
                    FlagLoader(
                        appInfo, 1
                    )
                )
                loaders.add(
                    FlagLoader(
                        context, 0
                    )
                )
            }
        }
        var all = true
        // Loaders write into a copy seeded with the current header, so the published header is
        // only replaced after all of them have run.
        val newHeader =
            JSONObject()
        AppUtils.putAllJson(newHeader, header)
        for (loader in loaders) {
            var needLoad = true
            // A loader that already succeeded is skipped. syncOnly loaders run on every pass, and
            // needsSync loaders also run again in a non-main process.
            if (loader.loaded && !loader.syncOnly) {
                val needSync =
                    !appInfo.isMainProcess && loader.needsSync
                if (AppLogger.verbose && AppLogger.loggingEnabled) {
                    val logWriter = AppLogger.logSink
                    val msg = "needSyncFromSub $loader $needSync"
                    if (logWriter != null) {
                        logWriter.log(msg, null)
                    } else {
                        Log.d("AppLog", msg, null)
                    }
                }
                if (!needSync) {
                    needLoad = false
                }
            }
            if (needLoad) {
                try {
                    // On JSONException the assignment is skipped, so loaded keeps its earlier
                    // value.
                    loader.loaded = loader.load(newHeader)
                } catch (e: JSONException) {
                    AppLogger.error("U SHALL NOT PASS!", e)
                } catch (e: SecurityException) {
                    if (!loader.optional) {
                        failCount++
                        AppLogger.warn("loadHeader, $loadFailCount", e)
                        // After more than 10 counted failures the loader is treated as loaded.
                        // This also keeps it from running in later passes, unless it is syncOnly
                        // or needs syncing.
                        if (!loader.loaded) {
                            if (loadFailCount > 10) {
                                loader.loaded = true
                            }
                        }
                    }
                }
                if (!loader.loaded) {
                    if (!loader.optional) {
                        nonOptionLoadedCount++
                    }
                }
            }
            // Optional loaders never block readiness.
            all = all and (loader.loaded || loader.optional)
        }
        if (all) {
            // Even with every loader done, the header is not ready until channel, package and
            // app_version are non-empty.
            for (k in REQUIRED_HEADER_KEYS) {
                val empty =
                    TextUtils.isEmpty(
                        newHeader.optString(k)
                    )
                all = all and !empty
                if (empty) {
                    AppLogger.warn("Key $k is empty!", null)
                }
            }
        }
        AppLogger.debug("All loaders are ready? $all")
        val orgHeader = header
        header = newHeader
        // Every key of the header as it was before the swap is written back through updateHeader.
        // Earlier values therefore win over what loaders produced for the same key, and values set
        // by updateHeader while loaders ran are not lost.
        val keys =
            orgHeader.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            updateHeader(k, orgHeader.opt(k))
        }
        ready = all
        if (AppLogger.verbose) {
            AppLogger.debugLazy { "loadHeader, $ready, $loadFailCount" }
        } else {
            AppLogger.info("loadHeader, $ready, $loadFailCount")
        }
        // The pass counts only when at least one required loader threw SecurityException and that
        // count equals the number of required loaders left unloaded. A registered device goes from
        // 0 to 11 in one such pass, so the next pass forces failing loaders to loaded; an
        // unregistered one gets there only after eleven such passes.
        if (failCount > 0 && failCount == nonOptionLoadedCount) {
            loadFailCount++
            if (registerState != 0) {
                loadFailCount += 10
            }
        }
        // The listener hears only about a ready header, once per successful pass.
        if (ready) {
            val headerListener = instance.headerListener
            headerListener?.onHeaderReady(
                instance.getDid(),
                installId,
                header.optString("ssid", "")
            )
        }
        return ready
    }

    companion object {
        @JvmField
        val REQUIRED_HEADER_KEYS = arrayOf(
            "channel",
            "package",
            "app_version"
        )

        @JvmStatic
        @Throws(JSONException::class)
        fun putIfNotEmpty(`object`: JSONObject, name: String, value: String?) {
            if (!TextUtils.isEmpty(value)) {
                `object`.put(name, value)
            }
        }
    }

    /**
     * Joins ids with commas in the set's iteration order; an empty set gives an empty string,
     * which setAbVersion stores as is.
     */
    fun joinSet(abSetIds: Set<String>): String {
        val builder = StringBuilder()
        val it = abSetIds.iterator()
        while (it.hasNext()) {
            builder.append(it.next())
            if (it.hasNext()) {
                builder.append(',')
            }
        }
        return builder.toString()
    }

    /**
     * Empty pieces are dropped and duplicates collapse, with no trimming: "a,,b,a" gives {a,b},
     * while " a" keeps its space. A new mutable set is returned each time, so callers may modify
     * it.
     */
    fun splitToSet(abVersion: String?): MutableSet<String> {
        val set =
            HashSet<String>()
        if (!TextUtils.isEmpty(abVersion)) {
            for (s in abVersion!!.split(",".toRegex()).toTypedArray()) {
                if (TextUtils.isEmpty(s)) {
                    continue
                }
                set.add(s)
            }
        }
        return set
    }
}
