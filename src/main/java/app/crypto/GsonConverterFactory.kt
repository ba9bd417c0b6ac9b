/*
 * Supplies Retrofit with Gson converters: for each request or response type it fetches Gson's
 * adapter for that type and wraps it in the request converter, which may encrypt, or the response
 * converter, which parses JSON; the debug flag passes to both.
 */
package app.crypto

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.google.gson.reflect.TypeToken
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 请求/响应的Gson转换，请求体按需加密
 */
class GsonConverterFactory(
    private val gson: Gson,
    private val debugMode: Boolean
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // The unchecked cast lets one converter class serve every type; a non-null converter is
        // always returned, so Retrofit consults no later factory.
        return GsonRequestConverter(
            gson,
            adapter as TypeAdapter<Any>,
            debugMode
        )
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseConverter(
            gson,
            adapter as TypeAdapter<Any>,
            debugMode
        )
    }
}
