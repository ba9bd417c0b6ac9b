// Stand-in for the AppLog SDK's work-time check (com.bytedance.bdtracker): the periodic workers run only
// inside the hours the app allows (prefs "applog_work_time": start_hour, end_hour; the whole day unless set).
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public final class s2 {
    public static final s2 OooO0O0 = new s2();
    volatile int startHour = 0;
    volatile int endHour = 24;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("applog_work_time", Context.MODE_PRIVATE);
    }

    /** Reads the first allowed hour. */
    public static void OooO0O0(Context context) {
        if (context != null) OooO0O0.startHour = prefs(context).getInt("start_hour", 0);
    }

    /** Reads the hour the allowed time ends. */
    public static void OooO00o(Context context) {
        if (context != null) OooO0O0.endHour = prefs(context).getInt("end_hour", 24);
    }

    /** True inside the allowed hours. */
    public boolean a() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= startHour && hour < endHour;
    }
}
