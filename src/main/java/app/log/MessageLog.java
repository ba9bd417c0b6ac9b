package app.log;

import android.os.Bundle;

import com.anythink.expressad.foundation.h.n;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.TTLogUtil;
import com.kwad.sdk.core.d.b;
import com.mbridge.msdk.foundation.tools.s;
import com.vivo.push.util.p;

/**
 * Static helpers that assemble log text. Most append into a builder the caller passes in, so that
 * builder stays changed after the call.
 */
public final class MessageLog {

    public static void logThrowable(Throwable e, StringBuilder sb, String tag) {
        // A throwable with no message appends the text "null" here, not an empty string.
        sb.append(e.getMessage());
        s.a(tag, sb.toString());
    }

    public static void logException(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        p.a(tag, sb.toString());
    }

    public static void logErrorWithTag(String subTag, StringBuilder sb, String message, String tag) {
        sb.append(TTLogUtil.getTagSecondLevel(subTag));
        sb.append(message);
        Logger.e(tag, sb.toString());
    }

    public static void logPair(String a, String value, String tag) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(value);
        b.a(tag, sb.toString());
    }

    public static Bundle bundleWithInt(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static void logConcat(int value, String prefix, String tag) {
        // prefix must not be null. For value 7 and prefix "n=" the logged text is "n=7".
        n.a(tag, prefix.concat(String.valueOf(value)));
    }

    /**
     * Appends text to sb, copies all of sb into target, then returns a fresh builder that starts with
     * next. Both sb and target stay modified.
     */
    public static StringBuilder appendChain(StringBuilder sb, String text, StringBuilder target, String next) {
        sb.append(text);
        target.append(sb.toString());
        return new StringBuilder().append(next);
    }

    public static String appendIntText(StringBuilder sb, int idx, String text) {
        sb.append(idx);
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder buildMixed(String a, int b, String c, int d, String e) {
        StringBuilder sb = new StringBuilder().append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /**
     * Ints are appended as decimal text. For idx 3 with "a" and "b" this gives "3ab".
     */
    public static void appendThree(StringBuilder sb, int idx, String a, String b) {
        sb.append(idx);
        sb.append(a);
        sb.append(b);
    }

    public static void appendFour(StringBuilder sb, int idx, String a, int d, String e) {
        sb.append(idx);
        sb.append(a);
        sb.append(d);
        sb.append(e);
    }

    public static String concatIntText(int idx, String text) {
        return idx + text;
    }

    public static String concatLong(String text, long value) {
        return text + value;
    }

    public static String appendThrowable(Throwable e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    public static StringBuilder concatThree(String text1, String text2, String text3) {
        StringBuilder sb = new StringBuilder(text1);
        sb.append(text2);
        sb.append(text3);
        return sb;
    }

    /**
     * The flag is appended as the literal text "true" or "false".
     */
    public static String appendBoolean(StringBuilder sb, boolean flag, String text) {
        sb.append(flag);
        sb.append(text);
        return sb.toString();
    }
}
