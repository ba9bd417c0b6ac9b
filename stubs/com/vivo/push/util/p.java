// Stand-in for the Vivo push SDK's log (obfuscated name kept).
package com.vivo.push.util;

import android.util.Log;

public final class p {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
