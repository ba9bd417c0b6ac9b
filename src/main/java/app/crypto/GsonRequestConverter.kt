/*
 * Serializes a value to JSON with Gson into an in-memory buffer using the chosen charset, then
 * outside debug mode encrypts the bytes before they become the request body.
 */
package app.crypto

import app.ad.util.AdUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

/**
 * 基于Gson的请求体加密转换器
 */
internal class GsonRequestConverter<T : Any>(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
    val debugMode: Boolean
) : Converter<T, RequestBody> {
    // Both names are hidden strings; left blank, the body goes without a content type, in UTF-8
    val mediaType: MediaType? =
        AdUtils.decodeBase64Utf8("").toMediaTypeOrNull()
    /**
     * If the decoded name is not a valid charset, Charset.forName throws and the charset falls
     * back to UTF-8.
     */
    val charset: Charset = runCatching { Charset.forName(AdUtils.decodeBase64Utf8("")) }.getOrDefault(Charsets.UTF_8)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(
            buffer.outputStream(),
            charset
        )
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer, so the buffer holds the complete JSON before it is read.
        jsonWriter.close()
        var content = buffer.readByteArray()
        if (!debugMode) {
            content = AesCipher.encrypt(content)
        }
        return RequestBody.create(mediaType, content)
    }
}
