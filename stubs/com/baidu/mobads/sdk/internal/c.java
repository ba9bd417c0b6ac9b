// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. Its internal registry of ad objects by key (obfuscated name kept).
package com.baidu.mobads.sdk.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c {
    private static final c INSTANCE = new c();
    private final Map<String, Object> objects = new ConcurrentHashMap<>();

    public static c a() {
        return INSTANCE;
    }

    public void a(String key, Object value) {
        objects.put(key, value);
    }

    public Entry a(String key) {
        return new Entry(objects.get(key));
    }

    public static final class Entry {
        private final Object value;

        Entry(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }
}
