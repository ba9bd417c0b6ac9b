/*
 * Holds the state CacheTrimTask works on: a context for database access and the id-keyed record
 * map. getInstance lazily creates one shared instance, and later calls ignore their context
 * argument.
 */
package app.concurrent;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.Set;

import app.data.CacheRecord;

public class EventCache {
    public static EventCache instance;
    public Context context;

    public Map<String, CacheRecord> records;
    public Set<CacheRecord> allRecords;

    public PackageManager packageManager;

    public EventCache(Context ctx) {
        this.context = ctx;
    }

    public static synchronized EventCache getInstance(Context objectContext) {
        if (instance == null) {
            instance = new EventCache(objectContext);
        }
        return instance;
    }
}
