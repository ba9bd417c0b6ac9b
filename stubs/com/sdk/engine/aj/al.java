// Stand-in for an internal helper of the com.sdk.engine SDK: the text of a value for a log line, "" for null.
package com.sdk.engine.aj;

public class al {
    public static Object a(String raw) {
        return raw == null ? "" : raw;
    }
}
