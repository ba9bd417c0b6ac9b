package app.cache

import org.json.JSONObject

class JsonParseTask(manager: DataCacheManager, private val json: String) : Runnable {
    override fun run() {
        try {
            kotlin.jvm.internal.Oooo0.OooO0o_4 = JSONObject(json)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
