/*
 * Parses a JSON string into the shared CacheHelpers.initConfig when run; malformed JSON is logged
 * and leaves the previous value in place.
 */
package app.cache

import app.support.CacheHelpers
import org.json.JSONObject

class JsonParseTask(manager: DataCacheManager, private val json: String) : Runnable {
    override fun run() {
        try {
            CacheHelpers.initConfig = JSONObject(json)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
