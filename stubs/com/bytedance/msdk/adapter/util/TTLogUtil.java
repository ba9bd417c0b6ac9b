// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. Its log tags.
package com.bytedance.msdk.adapter.util;

public final class TTLogUtil {
    public static String getTagSecondLevel(String tag) {
        return "GroMore-" + tag;
    }
}
