// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. Its log.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public final class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
