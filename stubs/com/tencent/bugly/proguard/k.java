// Stand-in for an internal request class of Tencent Bugly (com.tencent.bugly.proguard.k): a set of fields
// it copies into a builder (k.a).
package com.tencent.bugly.proguard;

import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<String, Object> fields = new HashMap<>();

    public void a(a builder) {
        builder.fields.putAll(fields);
    }

    public static class a {
        public final Map<String, Object> fields = new HashMap<>();
    }
}
