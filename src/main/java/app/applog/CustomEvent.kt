/*
 * Represents a custom analytics event that adds a free-form params string and a category to the
 * common event record fields. Both values go through each persistence override here: database rows
 * via fillContentValues, readCursor and getColumns, stored JSON via writeJson and readJson, and
 * the upload payload via toJson, where params is unpacked into top-level keys.
 */
package app.applog

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays

class CustomEvent() : EventRecord() {
    var params: String? = null
    var category: String? = null

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("local_time_ms", localTimeMs)
        json.put("tea_event_index", eventIndex)
        json.put("session_id", sessionId)
        if (userId > 0) {
            json.put("user_id", userId)
        }
        json.put(
            "user_unique_id",
            if (TextUtils.isEmpty(userUniqueId)) JSONObject.NULL else userUniqueId
        )
        if (!TextUtils.isEmpty(ssid)) {
            json.put("ssid", ssid)
        }
        if (AppUtils.isNonEmptyString(params)) {
            // params must hold a JSON object string; each of its keys is copied to the top level
            // and overwrites a same-named field such as session_id, with only a warning logged. If
            // parsing fails part way, keys copied so far stay and the payload is still returned.
            try {
                val paramsJson = JSONObject(params!!)
                val keys: Iterator<*> = paramsJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next() as String
                    val value = paramsJson[key]
                    if (json.opt(key) != null) {
                        AppLogger.warn("自定义事件存在重复的key", null)
                    }
                    json.put(key, value)
                }
            } catch (e: Exception) {
                AppLogger.error("解析事件参数失败", e)
            }
        }
        return json
    }

    override fun fillContentValues(values: ContentValues) {
        super.fillContentValues(values)
        values.put("params", params)
        values.put("category", category)
    }

    override fun readCursor(c: Cursor): Int {
        // The base row fields are read first; params and category are expected at columns 12 and
        // 13, and 14 is returned as the next unread column.
        super.readCursor(c)
        params = c.getString(12)
        category = c.getString(13)
        return 14
    }

    override fun readJson(src: JSONObject): EventRecord? {
        super.readJson(src)
        // A missing key leaves the field null rather than an empty string.
        params = src.optString("params", null)
        category = src.optString("category", null)
        return this
    }

    override fun getEventName(): String {
        return "custom_event"
    }

    override fun getColumns(): List<String> {
        val columns: List<String> =
            super.getColumns()
        val colNames: MutableList<String> =
            ArrayList(columns.size)
        colNames.addAll(columns)
        // Columns come as name/type pairs; keep these two pairs in the same order as the indices
        // readCursor uses.
        colNames.addAll(
            Arrays.asList(
                "params",
                "varchar",
                "category",
                "varchar"
            )
        )
        return colNames
    }

    @Throws(JSONException::class)
    override fun writeJson(json: JSONObject) {
        super.writeJson(json)
        json.put("params", params)
        json.put("category", category)
    }

    override fun describe(): String {
        return "param:" + params + " category:" + category
    }
}
