package app.report.request

import app.config.ConfigRequest
import org.json.JSONObject

/** A POST the [RequestTask] sends; [config], when set, takes the answer as the new config. */
abstract class BaseRequest {
    @JvmField
    var config: ConfigRequest? = null

    abstract fun getUrl(): String

    abstract fun getGzipBody(): ByteArray?

    abstract fun isEncrypted(): Boolean

    abstract fun getHeaders(): Map<String, String>

    open fun getJsonParams(): JSONObject = JSONObject()

    abstract fun buildBodyString(): String

    abstract fun normalizeValue(rawValue: String): Any
}
