// Stand-in for the AnyThink (TopOn) SDK's log helper (obfuscated name kept).
package com.anythink.expressad.foundation.h;

import android.util.Log;

public final class n {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
