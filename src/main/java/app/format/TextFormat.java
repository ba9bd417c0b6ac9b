package app.format;

import android.content.Context;

import com.igexin.c.a.c.a_2;
import com.kwad.sdk.core.d.b;
import com.mbridge.msdk.foundation.tools.s;
import com.sdk.engine.aj.al;
import com.tencent.bugly.proguard.k;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class TextFormat {

    public static StringBuilder initSdkBuilder(Context ctx, String str) {
        a_2.a(ctx);
        return new StringBuilder(str);
    }

    public static int parseIntValue(Map map, String key) {
        Object obj = map.get(key);
        // A missing key throws NullPointerException, and non-decimal text throws
        // NumberFormatException. A stored 42 or "42" both yield 42.
        return Integer.parseInt(obj.toString());
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static k.a buildRequest(k source) {
        k.a builder = new k.a();
        source.a(builder);
        return builder;
    }

    /**
     * timestamp is milliseconds since the epoch. SimpleDateFormat keeps internal state, so one
     * format instance must not be used by two threads at once.
     */
    public static String formatDate(long timestamp, SimpleDateFormat format) {
        return format.format(new Date(timestamp));
    }

    public static String appendIntChar(StringBuilder sb, int idx, char suffix) {
        sb.append(idx);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Writes idx and text into sb, copies all of sb into buffer, then returns a fresh builder
     * holding tail.
     */
    public static StringBuilder appendAndFlush(StringBuilder sb, int idx, String text, StringBuffer buffer, String tail) {
        sb.append(idx);
        sb.append(text);
        buffer.append(sb.toString());
        return new StringBuilder().append(tail);
    }

    public static StringBuilder concatPair(String first, String second) {
        StringBuilder sb = new StringBuilder().append(first);
        sb.append(second);
        return sb;
    }

    /**
     * Lowercase hex with no prefix, and negatives are treated as unsigned. 255 gives "ff" and -1
     * gives "ffffffff".
     */
    public static String appendHex(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }


    public static void logThrowableMessage(String msg, Throwable t, String tag) {
        StringBuilder sb = new StringBuilder().append(msg);
        // append(Object) uses the throwable's toString(), which is its class name plus message.
        sb.append(t);
        s.d(tag, sb.toString());
    }

    public static float lerp(float start, float stop, float factor, float base) {
        // For start 10, stop 4, factor 0.5 and base 1 the result is 4.0.
        return (start - stop) * factor + base;
    }

    public static StringBuilder joinWithLong(String prefix, long value, String suffix) {
        StringBuilder sb = new StringBuilder().append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static void appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    public static void logBoolean(String prefix, boolean flag, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(flag);
        b.a(tag, sb.toString());
    }

    public static void appendSafe(String raw, StringBuilder sb, char suffix) {
        sb.append(al.a(raw));
        sb.append(suffix);
    }

    public static void appendCounter(AtomicInteger counter, StringBuilder sb, String suffix) {
        // The counter is read once, so the appended value may already be stale.
        sb.append(counter.get());
        sb.append(suffix);
    }
}
