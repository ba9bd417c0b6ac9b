// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService). The real SDK uploads events to
// Baidu; this stand-in keeps them in order in memory, and the OAID it was given.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatService {
    public static final List<String> events = new ArrayList<>();
    public static String oaid;

    public static synchronized void onEvent(Context context, String eventId, String label) {
        events.add(eventId + "/" + label);
    }

    public static synchronized void onEvent(Context context, String eventId, String label, int count, Map<String, String> attributes) {
        events.add(eventId + "/" + label + " x" + count + " " + attributes);
    }

    public static synchronized void onEventStart(Context context, String eventId, String label) {
        events.add("start " + eventId + "/" + label);
    }

    public static synchronized void onEventEnd(Context context, String eventId, String label) {
        events.add("end " + eventId + "/" + label);
    }

    public static void setOaid(Context context, String value) {
        oaid = value;
    }
}
