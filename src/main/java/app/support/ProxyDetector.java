package app.support;

import android.content.Context;
import android.text.TextUtils;

/** Whether the device routes HTTP through a proxy. */
public final class ProxyDetector {
    public static boolean isProxyEnabled(Context context) {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
