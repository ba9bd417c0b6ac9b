/*
 * Registers the device with the track API, with one mutex serializing every entry point so that
 * concurrent coroutines send only one register request at a time. Each entry point checks a
 * persisted flag, calls TrackApiClient.register(), and then either queues a device event and
 * reports an app batch (register) or stores a flag in ApiManager.kv once a non-blank udid comes
 * back.
 */
package cn.solroto.api.track

import app.ad.util.AdUtils
import android.util.Log
import cn.solroto.api.ApiManager
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object TrackRegister {


    private val mutex = Mutex()

    /**
     * When true, register() also returns early if the flag under getCacheKey(true) is set, and
     * registerDevice receives false.
     */
    var forceRegister = false

    suspend fun register(extra: String) {
        if (ApiManager.getStoredBoolean() || (forceRegister && ApiManager.kv.decodeBool(ApiManager.getCacheKey(true), false))) {
            return
        }
        mutex.withLock {
            if (ApiManager.getStoredBoolean()) return
            val registerBean = TrackApiClient.register()
            val tag = AdUtils.decodeBase64Utf8("")
            val message = AdUtils.decodeBase64Utf8("") + extra + AdUtils.decodeBase64Utf8("") +
                    (registerBean != null) + AdUtils.decodeBase64Utf8("") + registerBean
            if (ApiManager.debugMode) {
                Log.d(tag, message)
            }
            if (registerBean != null) {
                val registerDevice = TrackEventParam.registerDevice(!forceRegister)
                TrackCollect.collect(registerDevice)
                TrackReport.reportAppBatch(ApiManager.context)
            }
        }
    }

    suspend fun registerDMID() {
        mutex.withLock {
            if (ApiManager.kv.decodeBool(AdUtils.decodeBase64Utf8(""))) return
            val registerBean = TrackApiClient.register()
            // The flag is stored only for a non-null, non-blank udid, so a failed or empty
            // response leaves it unset and a later call retries.
            if (!registerBean?.udid.isNullOrBlank()) {
                ApiManager.kv.encode(AdUtils.decodeBase64Utf8(""), true)
            }
        }
    }

    suspend fun registerBecauseLocation() {
        mutex.withLock {
            if (ApiManager.kv.decodeBool(AdUtils.decodeBase64Utf8(""), false)) return
            val registerBean = TrackApiClient.register()
            if (!registerBean?.udid.isNullOrBlank()) {
                ApiManager.kv.encode(AdUtils.decodeBase64Utf8(""), true)
            }
        }
    }

    suspend fun registerBecauseATID() {
        mutex.withLock {
            if (ApiManager.kv.decodeBool(AdUtils.decodeBase64Utf8(""), false)) return
            val registerBean = TrackApiClient.register()
            if (!registerBean?.udid.isNullOrBlank()) {
                ApiManager.kv.encode(AdUtils.decodeBase64Utf8(""), true)
            }
        }
    }

}
