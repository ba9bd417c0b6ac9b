// Stand-in for the Mintegral ad SDK (com.mbridge): only its log, which the app's log helpers call (obfuscated name kept).
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class s {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
