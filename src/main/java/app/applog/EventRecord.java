/*
 * Keeps an AppLog event's shared fields and moves them between a JSON object, ContentValues and a
 * Cursor. getColumns gives the table schema, and readCursor reads that schema by position.
 * getEventName and describe are the hooks a subclass overrides for its name and its log text.
 */
package app.applog;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * One AppLog record: the fields every event carries and its JSON, stored-JSON and database forms.
 * Subclasses add their own fields after these (database columns 0..11).
 */
public class EventRecord {
    public String appId = "";
    /**
     * Stamped when the record is built; readJson and readCursor overwrite it.
     */
    public long localTimeMs = System.currentTimeMillis();
    public long eventIndex;
    public String sessionId;
    public long userId;
    public String userUniqueId;
    public String ssid;
    public String abSdkVersion;
    public int networkType;
    public int userType;
    public int eventType;
    /**
     * Set only by readCursor, from the autoincrement _id column. No write method puts it, so the
     * database assigns it.
     */
    public long dbId;

    /** The name the record is sent and stored under. */
    public String getEventName() {
        return "event";
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        writeJson(json);
        return json;
    }

    public void writeJson(JSONObject json) throws JSONException {
        json.put("local_time_ms", localTimeMs);
        json.put("tea_event_index", eventIndex);
        json.put("session_id", sessionId);
        // Written only when positive. readJson's optLong turns a missing key back into 0, while
        // fillContentValues always stores the value.
        if (userId > 0) json.put("user_id", userId);
        json.put("user_unique_id", userUniqueId);
        json.put("ssid", ssid);
        json.put("ab_sdk_version", abSdkVersion);
        json.put("nt", networkType);
        json.put("user_type", userType);
        json.put("event_type", eventType);
        json.put("app_id", appId);
    }

    /**
     * Absent keys become 0, or null for strings, except app_id, which becomes empty. writeJson
     * leaves out a null string field, because JSONObject.put with null removes the key, so that
     * field reads back as null.
     */
    public EventRecord readJson(JSONObject src) {
        localTimeMs = src.optLong("local_time_ms");
        eventIndex = src.optLong("tea_event_index");
        sessionId = src.optString("session_id", null);
        userId = src.optLong("user_id");
        userUniqueId = src.optString("user_unique_id", null);
        ssid = src.optString("ssid", null);
        abSdkVersion = src.optString("ab_sdk_version", null);
        networkType = src.optInt("nt");
        userType = src.optInt("user_type");
        eventType = src.optInt("event_type");
        appId = src.optString("app_id", "");
        return this;
    }

    /** Column name and type pairs, in cursor order. */
    public List<String> getColumns() {
        // Twelve name and type pairs, with _id first, so a column's position matches the index
        // readCursor reads it from. A subclass appends its pairs in the order its readCursor
        // continues from the returned 12.
        return Arrays.asList("_id", "integer primary key autoincrement", "local_time_ms", "integer",
                "tea_event_index", "integer", "session_id", "varchar", "user_id", "integer",
                "user_unique_id", "varchar", "ssid", "varchar", "ab_sdk_version", "varchar", "nt", "integer",
                "user_type", "integer", "event_type", "integer", "app_id", "varchar");
    }

    public void fillContentValues(ContentValues values) {
        values.put("local_time_ms", localTimeMs);
        values.put("tea_event_index", eventIndex);
        values.put("session_id", sessionId);
        values.put("user_id", userId);
        values.put("user_unique_id", userUniqueId);
        values.put("ssid", ssid);
        values.put("ab_sdk_version", abSdkVersion);
        values.put("nt", networkType);
        values.put("user_type", userType);
        values.put("event_type", eventType);
        values.put("app_id", appId);
    }

    /** Reads the base columns and returns the next free index. */
    public int readCursor(Cursor c) {
        dbId = c.getLong(0);
        localTimeMs = c.getLong(1);
        eventIndex = c.getLong(2);
        sessionId = c.getString(3);
        userId = c.getLong(4);
        userUniqueId = c.getString(5);
        ssid = c.getString(6);
        abSdkVersion = c.getString(7);
        networkType = c.getInt(8);
        userType = c.getInt(9);
        eventType = c.getInt(10);
        appId = c.getString(11);
        return 12;
    }

    /** The record's own fields, for logs. */
    public String describe() {
        return "";
    }

    @Override
    public String toString() {
        // A base record with index 5 prints event{5, }.
        return getEventName() + "{" + eventIndex + ", " + describe() + "}";
    }
}
