/*
 * Writes debug lines under one fixed tag, only when RealAd.preloaded is true.
 */
package ads.util;

import android.text.TextUtils;
import android.util.Log;

import app.ad.util.AdUtils;
import com.solroto.adsdk.RealAd;

public class DebugLog {

    public static final String TAG = AdUtils.decodeBase64Utf8("");

    public static void logDebug(String message) {
        // TextUtils.isEmpty is true for both null and "", so either kind of message is dropped.
        if (RealAd.preloaded && !TextUtils.isEmpty(message)) {
            Log.d(TAG, message);
        }
    }
}
