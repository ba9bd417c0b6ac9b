package app.format;

import android.content.Context;
import android.util.Log;

import com.anythink.core.c.b;
import com.anythink.core.common.b.l;
import com.igexin.c.a.c.a_2;
import com.mbridge.msdk.foundation.tools.s;
import com.tencent.smtt.utils.TbsLog;

import app.concurrent.NamedThread;

import ad.core.AdFailure;
import ad.core.AdListener;
import app.ad.util.AdUtils;

public final class LogWriter {

    public static StringBuilder createLogBuilder(Context ctx) {
        a_2.a(ctx);
        return new StringBuilder();
    }

    public static StringBuilder newPair(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb;
    }

    public static void appendThreeParts(StringBuilder sb, String a, char c, String value) {
        sb.append(a);
        // The char is appended as one character, not as its numeric code.
        sb.append(c);
        sb.append(value);
    }

    public static void appendFourParts(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The builder's text, with idx appended, replaces each match of regex in source. For prefix "v",
     * idx 2, source "a.b" and regex "\\." the result is "av2b".
     */
    public static String replaceWithIndex(StringBuilder prefix, int idx, String source, String regex) {
        prefix.append(idx);
        return source.replaceAll(regex, prefix.toString());
    }

    public static void appendEncodedPart(StringBuilder sb, String prefix, String encoded) {
        sb.append(prefix);
        sb.append(AdUtils.decodeBase64Utf8(encoded));
    }

    public static String appendCharSuffix(StringBuilder sb, String value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static void logStackTrace(Throwable e, StringBuilder sb, String tag) {
        // Log.getStackTraceString returns "" for a null throwable and when the cause chain
        // contains UnknownHostException.
        sb.append(Log.getStackTraceString(e));
        TbsLog.i(tag, sb.toString());
    }

    public static void logInfoPair(String a, String b, String tag) {
        s.d(tag, a + b);
    }

    public static com.anythink.core.c.a resolveConfig(b config) {
        l manager = l.a();
        return config.b(manager.n());
    }

    public static void logWarn(String a, int value, String tag) {
        Log.w(tag, a + value);
    }

    public static String appendMessage(Throwable e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static void notifyResult(int code, String message, AdListener listener) {
        // A new error object is built for every call.
        listener.onAdResult(new AdFailure(code, message));
    }

    public static void logDebugInt(String a, int value, String tag) {
        Log.d(tag, a + value);
    }

    public static void startNamedThread(NamedThread thread, String suffix) {
        // The name is set before start() so the thread runs under it from its first instruction. A
        // thread already started throws IllegalThreadStateException.
        thread.setName(NamedThread.makeThreadName(thread.getName(), suffix));
        thread.start();
    }

    /**
     * Writes a and b into sb, copies all of sb into buffer, then returns a fresh builder holding
     * tail.
     */
    public static StringBuilder appendToBuffer(StringBuilder sb, String a, String b, StringBuffer buffer, String tail) {
        sb.append(a);
        sb.append(b);
        buffer.append(sb.toString());
        return new StringBuilder().append(tail);
    }
}
