/*
 * Holds process-wide network and storage settings. It provides a shared OkHttp client whose
 * interceptors add headers, process JSON responses and log full bodies, plus a factory that builds
 * Retrofit services on that client. context must be assigned before getCacheKey or
 * getStoredBoolean runs, otherwise the lateinit access throws. Stored values come from a
 * multi-process MMKV store that is opened on first use.
 */
package cn.solroto.api

import app.ad.util.AdUtils
import android.annotation.SuppressLint
import android.content.Context
import app.crypto.GsonConverterFactory
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@SuppressLint("StaticFieldLeak")
object ApiManager {

    lateinit var channel: String

    val kv by lazy { MMKV.mmkvWithID(AdUtils.decodeBase64Utf8(""), MMKV.MULTI_PROCESS_MODE) }
    lateinit var context: Context

    var userId: String? = null

    var trackBaseUrl: String? = null

    val jsonMediaType = AdUtils.decodeBase64Utf8("").toMediaTypeOrNull()

    var appKey = ""

    var environment = 1

    var defaultRiskValue = ""

    /**
     * Built once, when the object is first accessed. Every service from create shares this client,
     * including its connection pool and interceptors, and the interceptors run in the order they
     * were added.
     */
    val httpClient: OkHttpClient = run {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .addInterceptor(HeaderInterceptor)
            .addInterceptor(ResponseJsonInterceptor)
            .addInterceptor(HttpLoggingInterceptor(DeviceInfoListener.loggerInstance).apply {
                // BODY level logs the headers and full bodies of requests and responses through
                // loggerInstance.
                level = HttpLoggingInterceptor.Level.BODY
            })
        clientBuilder.build()
    }

    var debugMode: Boolean = false

    /**
     * Each call builds a new Retrofit and a new Gson. debugMode is read at call time, so changing
     * it later does not affect services that already exist.
     */
    @JvmStatic
    fun <T> create(baseUrl: String, service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory(Gson(), debugMode))
            .build().create(service)
    }

    fun getStoredString() = kv.decodeString(AdUtils.decodeBase64Utf8(""), "") ?: ""

    /** Cache key made of the installed version name and the given flag. */
    fun getCacheKey(flag: Boolean): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Because the key contains the version name, a flag stored under one app version reads as
        // false after an update. The true and false flags give different keys.
        return AdUtils.decodeBase64Utf8("") + versionName + "_" + flag
    }

    fun getStoredBoolean(flag: Boolean = false): Boolean = kv.decodeBool(getCacheKey(flag), false)

    fun putHeader(key: String, value: String) {
        HeaderInterceptor.headers[key] = value
    }
}
