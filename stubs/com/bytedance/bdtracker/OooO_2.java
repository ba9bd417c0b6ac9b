// Stand-in for the AppLog SDK's event engine (com.bytedance.bdtracker): on its own worker thread it stamps the
// records AppLogInstance hands it, queues them in the instance's RequestQueue and, once the header is ready,
// posts them grouped by record name with the header ({"header":…, "event_v3":[…], "custom_event":[…]}).
// Message 15 turns the verify worker of an event on or off; message 17 (from OaidReporter, the OAID client's
// callback) puts a found OAID into the header.
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.applog.AppLogConfig;
import app.applog.AppLogInstance;
import app.applog.AppLogger;
import app.applog.EventRecord;
import app.applog.HeaderManager;
import app.applog.OaidClient;
import app.applog.OaidHolder;
import app.applog.OaidReporter;
import app.applog.RequestQueue;
import app.applog.VerifyEvent;

public class OooO_2 implements Handler.Callback {
    static final int MSG_SEND = 1;
    public static final int MSG_VERIFY = 15;
    public static final int MSG_OAID = 17;

    public final AppLogInstance OooO0oo;
    public final AppLogConfig OooO;
    public final HeaderManager headerManager;
    public final RequestQueue queue;
    public final Handler OooOOO;
    public final Header OooOOO0 = new Header();
    final String sessionId = UUID.randomUUID().toString();
    final Map<String, VerifyEvent> verifiers = new HashMap<>();
    long eventIndex;

    public OooO_2(AppLogInstance instance, AppLogConfig config, HeaderManager headerManager, RequestQueue queue) {
        this.OooO0oo = instance;
        this.OooO = config;
        this.headerManager = headerManager;
        this.queue = queue;
        HandlerThread thread = new HandlerThread("bd_tracker_w");
        thread.start();
        OooOOO = new Handler(thread.getLooper(), this);
        instance.setHeaderListener((did, iid, ssid) -> OooOOO.sendEmptyMessage(MSG_SEND));
        OaidReporter reporter = new OaidReporter();
        reporter.tracker = this;
        ((OaidClient) OaidHolder.INSTANCE.getSingleton().get(config.getContext())).setCallback(reporter);
        OooOOO.sendEmptyMessage(MSG_SEND);
    }

    /** Stamps the record and queues it for the next send. */
    public void OooO0OO(EventRecord record) {
        synchronized (queue.events) {
            record.eventIndex = ++eventIndex;
            record.sessionId = sessionId;
            record.userUniqueId = OooO0oo.getUserUniqueId();
            record.ssid = OooO0oo.getSsid();
            record.abSdkVersion = OooO0oo.getAbSdkVersion();
            queue.events.add(record);
        }
        OooOOO.sendEmptyMessage(MSG_SEND);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SEND:
                send();
                return true;
            case MSG_VERIFY:
                Object[] args = (Object[]) msg.obj;
                String name = (String) args[1];
                verifiers.remove(name);
                if ((Boolean) args[0]) {
                    verifiers.put(name, new VerifyEvent(this, name));
                    runVerifier(name);
                }
                return true;
            case MSG_OAID:
                headerManager.updateHeader("oaid", new JSONObject((Map<?, ?>) msg.obj));
                return true;
        }
        return false;
    }

    void runVerifier(String name) {
        VerifyEvent task = verifiers.get(name);
        if (task == null) return;
        long next = task.execute();
        OooOOO.postDelayed(() -> runVerifier(name), Math.max(0, next - System.currentTimeMillis()));
    }

    void send() {
        if (!headerManager.getReady() && !headerManager.loadHeader()) return;
        List<EventRecord> batch;
        synchronized (queue.events) {
            batch = new ArrayList<>(queue.events);
            queue.events.clear();
        }
        if (batch.isEmpty()) return;
        try {
            JSONObject body = new JSONObject();
            body.put("header", headerManager.getHeader());
            for (EventRecord record : batch) {
                JSONArray list = body.optJSONArray(record.getEventName());
                if (list == null) body.put(record.getEventName(), list = new JSONArray());
                list.put(record.toJson());
            }
            if (OooO0oo.apiClient.post(ApiClient.EVENT_PATH, body)) return;
        } catch (Exception e) {
            AppLogger.error("send", e);
        }
        synchronized (queue.events) {
            queue.events.addAll(0, batch);
        }
    }

    /** The header the engine sends. */
    public final class Header {
        public JSONObject OooO0oo() {
            return headerManager.getHeader();
        }
    }
}
