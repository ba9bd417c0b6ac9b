// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent). The real SDK queues events
// and uploads them to Umeng; this stand-in keeps them in order in memory ("id" or "id {params}").
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> params) {
        events.add(eventId + " " + params);
    }
}
