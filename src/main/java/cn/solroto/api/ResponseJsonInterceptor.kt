/*
 * Rewrites responses into JSON objects that carry status fields, and reports every rewritten error
 * response as HTTP 200 with the real status in the body. parseBody peeks the whole body,
 * AES-decrypts it outside debug mode and parses it as an object. intercept then adds fields and
 * swaps in the new plain JSON body. Successful responses also get a fixed 200 value and a fixed
 * decoded string under decoded keys. A body that cannot be decrypted or parsed leaves the original
 * response in place.
 */
package cn.solroto.api

import app.ad.util.AdUtils
import app.crypto.AesCipher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object ResponseJsonInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        try {
            when {
                response.isSuccessful -> {
                    // Null means the body could not be read, decrypted or parsed as an object, so
                    // the original response is passed on unchanged.
                    val json = parseBody(response) ?: return response
                    json.addProperty(AdUtils.decodeBase64Utf8(""), 200)
                    addStatusCode(json, response)
                    json.addProperty(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8(""))
                    return response.newBuilder()
                        .body(json.toString().toResponseBody())
                        .build()
                }

                // The 401 branch and the else branch do the same work: keep the body, add the real
                // status and report code 200, so callers see no HTTP error.
                response.code == 401 -> {
                    val json = parseBody(response) ?: return response
                    addStatusCode(json, response)
                    return response.newBuilder().code(200)
                        .body(json.toString().toResponseBody()).build()
                }

                else -> {
                    val json = parseBody(response) ?: return response
                    addStatusCode(json, response)
                    return response.newBuilder().code(200)
                        .body(json.toString().toResponseBody()).build()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    fun parseBody(response: Response): JsonObject? {
        try {
            // peekBody with Long.MAX_VALUE copies the entire body without consuming it, so the
            // original stays readable if parsing fails.
            val body = response.peekBody(Long.MAX_VALUE).bytes().let {
                if (ApiManager.debugMode) {
                    it
                } else {
                    // A null decrypt result becomes an empty string. That parses to a JSON null,
                    // so asJsonObject throws into the catch and the method returns null.
                    AesCipher.decrypt(it)
                }
            }?.let { String(it) } ?: ""
            // The body was peeked, so the response is closed only once a new body replaces it.
            return JsonParser.parseString(body).asJsonObject.also { response.close() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun addStatusCode(json: JsonObject, response: Response) {
        // Stores the real HTTP status under the decoded key, so the status survives intercept
        // resetting the code to 200.
        json.addProperty(AdUtils.decodeBase64Utf8(""), response.code)
    }
}
