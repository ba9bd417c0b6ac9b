/*
 * Reads the whole response body into memory, decodes it as UTF-8 regardless of any declared
 * charset, and parses that JSON with the type's adapter.
 */
package app.crypto

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 基于Gson的响应结果转换器
 */
internal class GsonResponseConverter<T : Any>(
    gson: Gson,
    private val adapter: TypeAdapter<T>,
    debugMode: Boolean
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        val responseBody = value.bytes()
        return adapter.fromJson(
            String(
                responseBody,
                Charsets.UTF_8
            )
        )
    }
}
