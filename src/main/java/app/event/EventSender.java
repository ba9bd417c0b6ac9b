package app.event;

import android.content.Context;

import org.json.JSONObject;

import app.cache.DataCacheManager;
import app.executor.TaskExecutor;
import app.report.request.ReportRequest;
import app.report.request.RequestTask;
import app.support.HashUtil;

/** Sends a config-cache event as a report: common params as "cm", the event (name, type, extras) as "dt". */
public final class EventSender {
    private static final EventSender instance = new EventSender();

    public static EventSender getInstance() {
        return instance;
    }

    public void send(int type, String name, JSONObject params, JSONObject extra) throws Exception {
        Context context = DataCacheManager.getInstance().getContext();
        extra.put("name", name).put("type", type);
        TaskExecutor.getInstance().executeDelayed(
                new RequestTask(new ReportRequest(context, HashUtil.appKey, params, extra), type), 0L);
    }
}
