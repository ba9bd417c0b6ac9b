/*
 * Reports a broadcast event through its EventTask unless DataCacheManager already holds the event
 * name. Params text that is empty or not a JSON object leaves the report with null params.
 */
package app.support;

import android.text.TextUtils;

import org.json.JSONObject;

import app.cache.DataCacheManager;
import app.config.CacheConfig;
import app.data.EventParams;

/** Hands a broadcast event that isn't on the denied list to its report task, with its JSON params. */
public final class ConfigTask implements Runnable {
    private final CacheConfig config;
    private final EventTask task;
    private final String eventName;
    private final String paramsJson;

    public ConfigTask(CacheConfig config, EventTask task, String eventName, String paramsJson) {
        this.config = config;
        this.task = task;
        this.eventName = eventName;
        this.paramsJson = paramsJson;
    }

    @Override
    public void run() {
        if (DataCacheManager.getInstance().containsKey(eventName)) {
            return;
        }
        EventParams params = null;
        try {
            if (!TextUtils.isEmpty(paramsJson)) {
                params = new EventParams();
                params.params = new JSONObject(paramsJson);
            }
        } catch (Exception e) {
            // A parse failure drops the half-built EventParams, so the task gets null rather than
            // params without JSON.
            params = null;
        }
        task.report(params);
    }
}
