package app.ui;

import app.lifecycle.SdkUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.t;

import com.anythink.basead.ui.BannerAdView;
import com.anythink.core.common.j.h;
import com.anythink.expressad.foundation.h.n;
import com.baidu.mobads.sdk.internal.c;
import com.mbridge.msdk.foundation.tools.s;
import com.tencent.smtt.utils.TbsLog;

public final class AdHelper {

    public static String concatStrings3(String a, String b, String c) {
        return a + b + c;
    }

    public static int hashWithMultiplier(String text, int initial, int multiplier) {
        // Int arithmetic wraps on overflow. For "a" (hash 97), initial 1 and multiplier 31 the
        // result is 3038.
        return (text.hashCode() + initial) * multiplier;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatIntPair(String a, int b, String c, int d) {
        // Concatenation runs left to right, so the ints become text and are not added. ("x", 1,
        // "y", 2) gives "x1y2".
        return a + b + c + d;
    }

    public static String appendExceptionText(StringBuilder sb, String prefix, String stackTrace, Throwable t) {
        sb.append(prefix);
        sb.append(stackTrace);
        // t must not be null. Its toString() is the class name plus any message.
        sb.append(t.toString());
        return sb.toString();
    }

    public static StringBuilder buildIntText(String prefix, int value, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(value)
                .append(suffix);
    }

    public static void logPairWarn(String prefix, String value, String tag) {
        s.a(tag, prefix + value);
    }

    public static void savePreference(Context ctx, String name, String key, String value) {
        SharedPreferences prefs = SdkUtils.getPreferences(ctx, name);
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting failure.
        prefs.edit().putString(key, value).apply();
    }

    public static void logBooleanInfo(String prefix, boolean value, String tag) {
        TbsLog.i(tag, prefix + value);
    }

    public static void logMessage(Throwable e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        n.a(tag, sb.toString());
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static View findViewByName(BannerAdView view, String key, String value) {
        int id = h.a(view.getContext(), key, value);
        // Returns null when no view in this banner's hierarchy has the resolved id.
        return view.findViewById(id);
    }

    /**
     * Appends idx to sb, copies all of sb into sb2, then returns a fresh builder holding tail.
     */
    public static StringBuilder appendChainNew(StringBuilder sb, int idx, StringBuilder sb2, String tail) {
        sb.append(idx);
        sb2.append(sb.toString());
        return new StringBuilder().append(tail);
    }

    public static Object loadAdObject(String key) {
        c factory = c.a();
        return factory.a(key).a();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment's text comes from Fragment.toString().
        return prefix + fragment + suffix;
    }

    public static String currentStackTrace() {
        // The captured frames include this helper's own call.
        return t.a(Thread.currentThread().getStackTrace());
    }

    public static String joinStrings(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
