// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only what the app calls; no network. Its log (obfuscated name kept).
package com.kwad.sdk.core.d;

import android.util.Log;

public final class b {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
