/*
 * Carries the data of one received event. When report is called, it merges the given parameters
 * into the extra JSON and hands the result to EventSender on the shared executor. Types 18, 19 and
 * 20 may be sent without parameters, while every other type needs non-null params holding a
 * non-null JSON object.
 */
package app.concurrent;

import java.util.Iterator;

import org.json.JSONObject;

import app.cache.DataCacheManager;
import app.config.CacheConfig;
import app.data.EventParams;
import app.event.EventSender;
import app.executor.TaskExecutor;
import app.support.EventTask;

public final class EventReportTask implements EventTask {
    public final int eventType;
    public final CacheConfig config;
    public final String eventName;
    public final String paramsJson;
    public final String extraJson;

    public EventReportTask(EventReceiver eventReceiver, int eventType, String extraJson, CacheConfig config,
                          String eventName, String paramsJson) {
        this.eventType = eventType;
        this.extraJson = extraJson;
        this.config = config;
        this.eventName = eventName;
        this.paramsJson = paramsJson;
    }

    @Override
    public void report(final EventParams params) {
        // Event types 18, 19 and 20 are reported even without params
        if (params == null && eventType != 18 && eventType != 19 && eventType != 20) {
            return;
        }

        DataCacheManager.getInstance();

        TaskExecutor.getInstance().executeDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    // extraJson is parsed first, so a malformed string throws into the catch below
                    // and nothing is sent.
                    JSONObject extra = new JSONObject(extraJson);

                    if (params != null && params.params != null) {
                        JSONObject paramObj = params.params;
                        Iterator<String> keys = paramObj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString copies values as strings, so numbers or nested objects
                            // arrive in string form, and keys already in extra are overwritten.
                            extra.put(key, paramObj.optString(key));
                        }
                        // setting_id is added only when parameters were merged, never for the
                        // parameterless event types.
                        extra.put("setting_id", config.sessionId);
                    } else {
                        // Repeats the outer check because params may be non-null while
                        // params.params is null.
                        if (eventType != 18 && eventType != 19 && eventType != 20) {
                            return;
                        }
                    }

                    EventSender eventSender = EventSender.getInstance();
                    JSONObject paramJson = new JSONObject(paramsJson);

                    // Locking on the shared sender keeps sends from concurrently running report
                    // tasks from overlapping.
                    synchronized (eventSender) {
                        eventSender.send(1, eventName, paramJson, extra);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }
}
