package cn.solroto.api.track

import android.util.Log
import cn.solroto.api.ApiManager
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogConfig

internal object TrackRegister {


    private val mutex = Mutex()

    var forceRegister = false

    suspend fun register(extra: String) {
        if (ApiManager.getCachedBoolean() || (forceRegister && ApiManager.getKvStore().decodeBool(ApiManager.buildCacheKey(true), false))) {
            return
        }
        mutex.withLock {
            if (ApiManager.getCachedBoolean()) return
            val registerBean = TrackApiClient.register()
            val tag = OooOOo0.OooO0OO_2.OooOOO("")
            val message = OooOOo0.OooO0OO_2.OooOOO("") + extra + OooOOo0.OooO0OO_2.OooOOO("") +
                    (registerBean != null) + OooOOo0.OooO0OO_2.OooOOO("") + registerBean
            if (LogConfig.debugEnabled) {
                Log.d(tag, message)
            }
            if (registerBean != null) {
                val registerDevice = TrackEventParam.registerDevice(!forceRegister)
                TrackCollect.track(registerDevice)
                TrackReport.reportAppBatch(ApiManager.context)
            }
        }
    }

    suspend fun registerDMID() {
        mutex.withLock {
            if (ApiManager.getKvStore().decodeBool(OooOOo0.OooO0OO_2.OooOOO(""))) return
            val registerBean = TrackApiClient.register()
            if (!registerBean?.udid.isNullOrBlank()) {
                ApiManager.getKvStore().encode(OooOOo0.OooO0OO_2.OooOOO(""), true)
            }
        }
    }

    suspend fun registerBecauseLocation() {
        mutex.withLock {
            if (ApiManager.getKvStore().decodeBool(OooOOo0.OooO0OO_2.OooOOO(""), false)) return
            val registerBean = TrackApiClient.register()
            if (!registerBean?.udid.isNullOrBlank()) {
                ApiManager.getKvStore().encode(OooOOo0.OooO0OO_2.OooOOO(""), true)
            }
        }
    }

    suspend fun registerBecauseATID() {
        mutex.withLock {
            if (ApiManager.getKvStore().decodeBool(OooOOo0.OooO0OO_2.OooOOO(""), false)) return
            val registerBean = TrackApiClient.register()
            if (!registerBean?.udid.isNullOrBlank()) {
                ApiManager.getKvStore().encode(OooOOo0.OooO0OO_2.OooOOO(""), true)
            }
        }
    }

}
