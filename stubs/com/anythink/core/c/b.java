// Stand-in for the AnyThink (TopOn) SDK's app setting store (obfuscated names kept). The SDK fetches
// these from its server; with no network here no app has settings, so b(appId) is null.
package com.anythink.core.c;

import java.util.HashMap;
import java.util.Map;

public class b {
    private final Map<String, a> settings = new HashMap<>();

    public a b(String appId) {
        return settings.get(appId);
    }
}
