/*
 * Forwards app events to two analytics services through one singleton: Umeng's MobclickAgent gets
 * them at once on the caller's thread, and Baidu's StatService gets them from coroutines on an IO
 * scope. getOAID asks two sources for the device OAID at the same time and suspends until one
 * answers or two seconds pass.
 */
package cn.solroto.statistics

import app.ad.util.AdUtils
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.baidu.mobstat.StatService
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

@SuppressLint("StaticFieldLeak")
object StatisticsManager {

    /**
     * Must be set before any method here runs, since each one reads it and a lateinit read before
     * assignment throws.
     */
    lateinit var appContext: Context

    var appKey: String? = null

    var appChannel: String? = null

    /**
     * Each Baidu call is launched here and returns at once, so two calls in a row may reach
     * StatService in either order.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    // Asks Umeng and DemoHelper for the OAID; the first answer wins, empty on timeout.
    suspend fun getOAID(): String = withTimeoutOrNull(2000) {
        // Both callbacks below resume this one continuation; isActive lets only the first win, and
        // the catch covers a second resume slipping past that check. A null OAID becomes "", and a
        // timeout yields null, which the elvis at the end also turns into "".
        return@withTimeoutOrNull suspendCancellableCoroutine<String> { cont ->
            UMConfigure.getOaid(appContext, OnGetOaidListener { oaid ->
                Log.d(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8("") + oaid)
                if (cont.isActive) {
                    try {
                        cont.resume(oaid ?: "")
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            })

            DemoHelper(object : DemoHelper.IdsCallback {
                override fun onOaidLoaded(oaid: String?) {
                    Log.d(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8("") + oaid)
                    if (cont.isActive) {
                        try {
                            cont.resume(oaid ?: "")
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
            }).getDeviceIds(appContext)
        }
    } ?: ""

    fun onEvent(eventCode: String) {
        onEventWithParams(eventCode, null)
    }

    fun onEventWithParams(eventCode: String, params: Map<String, Any>?) {
        val context = appContext
        if (params != null) {
            // Values are turned into strings for Umeng's map overload, e.g. "level" to 3 is sent
            // as "level" to "3".
            val newParam = params.mapValues { it.value.toString() }
            MobclickAgent.onEvent(context, eventCode, newParam)
        } else {
            MobclickAgent.onEvent(context, eventCode)
        }
    }

    fun baiduEvent(eventCode: String, key: String, value: String) {
        // Wraps key and value into a one-entry map and sends it the same way as the map overload.
        ioScope.launch {
            StatService.onEvent(appContext, eventCode, AdUtils.decodeBase64Utf8(""), 1, mapOf(key to value))
        }
    }

    fun baiduEvent(eventCode: String) {
        ioScope.launch {
            StatService.onEvent(appContext, eventCode, AdUtils.decodeBase64Utf8(""))
        }
    }

    fun baiduEvent(eventCode: String, map: Map<String, String>) {
        ioScope.launch {
            StatService.onEvent(appContext, eventCode, AdUtils.decodeBase64Utf8(""), 1, map)
        }
    }

    fun baiduEventStart(eventCode: String) {
        ioScope.launch {
            StatService.onEventStart(appContext, eventCode, AdUtils.decodeBase64Utf8(""))
        }
    }

    fun baiduEventEnd(eventCode: String) {
        ioScope.launch {
            StatService.onEventEnd(appContext, eventCode, AdUtils.decodeBase64Utf8(""))
        }
    }

}
