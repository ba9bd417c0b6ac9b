// Stand-in for the AnyThink (TopOn) SDK's placement setting store (obfuscated names kept). The SDK
// fetches these from its server; with no network here no placement has settings, so a(id) is null.
package com.anythink.core.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e {
    private static e instance;
    private final Map<String, d> settings = new HashMap<>();

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public d a(String placementId) {
        return settings.get(placementId);
    }
}
