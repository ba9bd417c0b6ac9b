package app.cache

import org.json.JSONObject

class JsonParseTask(manager: DataCacheManager, private val json: String) : Runnable {
    override fun run() {
        try {
            app.support.CacheHelpers.initConfig = JSONObject(json)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
