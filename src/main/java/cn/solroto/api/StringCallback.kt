/*
 * Adapts an OkHttp async Callback to a lambda that always receives a String. On success it passes
 * the UTF-8 body; on a network failure, a non-2xx status, a missing body or a read error it passes
 * an empty string.
 */
package cn.solroto.api

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class StringCallback(
    private val callback: (data: String) -> Unit
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        callback("")
    }

    override fun onResponse(call: Call, response: Response) {
        val data =  try {
                val body = response.body
                if (response.isSuccessful && body != null) body.bytes().toString(Charsets.UTF_8) else ""
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
        // The body is closed whether or not reading succeeded. The lambda then runs on OkHttp's
        // callback thread, not the main thread.
        response.body?.close()
        callback(data)
    }
}
