/*
 * Builds the report request for one SDK key. getUrl picks the endpoint, buildBodyString packs
 * cmData and dtData into a signed JSON body, and getGzipBody compresses that body to match the
 * gzip headers. The endpoint comes from the tracking rule for sdkKey when there is one, otherwise
 * from the cached config URL, falling back to defaultUrl.
 */
package app.report.request

import android.content.Context
import android.text.TextUtils
import app.concurrent.CoroutineSupport
import app.cache.DataCacheManager
import app.config.CacheConfigManager
import app.support.CacheHelpers
import app.support.HashUtil
import app.support.PrefsHelper
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject

class ReportRequest(
    @JvmField var context: Context?,
    @JvmField var sdkKey: String,
    @JvmField var cmData: JSONObject?,
    @JvmField var dtData: JSONObject?
) : BaseRequest() {
    
    override fun getUrl(): String {
        val config = CacheConfigManager.getInstance(context).config
        val eventConfig = config.trackingRules[sdkKey]
        CoroutineSupport.getInstance()
        val cached = CacheConfigManager.loadCachedConfig(DataCacheManager.getInstance().context)
        var reportUrl = cached?.url
        // A null or empty cached URL falls back to defaultUrl.
        if (reportUrl == null || TextUtils.isEmpty(reportUrl)) {
            reportUrl = defaultUrl
        }
        // A rule for sdkKey overrides the cached and default URL entirely: area_code 2 returns
        // eventId, while any other value, including the default 1, returns eventName.
        return if (eventConfig != null) {
            // Area code 2 selects the alternate endpoint of the rule
            val areaCode = PrefsHelper.getInt(DataCacheManager.getInstance().context, "tramini", "area_code", 1)
            if (areaCode == 2) eventConfig.eventId else eventConfig.eventName
        } else {
            reportUrl
        }
    }
    
    /**
     * Compresses the UTF-8 bytes of buildBodyString with GZIP, which the Content-Encoding header
     * from getHeaders declares.
     */
    override fun getGzipBody(): ByteArray? {
        val bodyStr = buildBodyString()
        if (bodyStr.isNotEmpty()) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            try {
                val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
                gzipOutputStream.write(bodyStr.toByteArray(charset("utf-8")))
                gzipOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return byteArrayOutputStream.toByteArray()
        }
        return null
    }
    
    override fun isEncrypted(): Boolean {
        return false
    }
    
    override fun getHeaders(): Map<String, String> {
        return mapOf(
            "Content-Encoding" to "gzip",
            "Content-Type" to "application/json;charset=utf-8"
        )
    }
    
    /**
     * Uses cmData when set and the base parameters otherwise, the same choice buildBodyString
     * encodes as cm.
     */
    override fun getJsonParams(): JSONObject {
        return cmData ?: super.getJsonParams()
    }
    
    override fun buildBodyString(): String {
        val bodyJson = JSONObject()
        val paramStr = (cmData ?: super.getJsonParams()).toString()
        val encodedParams = HashUtil.encode(paramStr)
        val dtArray = JSONArray()
        // dtData is sent as a one-element array, so the encoded dt is always array text.
        dtArray.put(dtData)
        val encodedDt = HashUtil.encode(dtArray.toString())
        val dVersion = "1.0"
        // The sign input covers the encoded values, not the raw JSON, in the fixed order
        // d_version, dt, cm, so d_sign changes if either encoding or that order changes.
        val signStr = "d_version=$dVersion&dt=$encodedDt&cm=$encodedParams"
        val dsign = CacheHelpers.md5Hex(signStr)
        try {
            bodyJson.put("cm", encodedParams)
            bodyJson.put("dt", encodedDt)
            bodyJson.put("d_version", dVersion)
            bodyJson.put("d_sign", dsign)
            bodyJson.put("pl_c", "2")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bodyJson.toString()
    }

    /**
     * Only strips leading and trailing whitespace, and the result stays a String.
     */
    override fun normalizeValue(rawValue: String): Any {
        return rawValue.trim()
    }

    companion object {
        /** Setting: the report endpoint used when no cached config names one (the app's server). */
        @JvmField
        var defaultUrl = "http://127.0.0.1:8080/v1/ptk"
    }
}
