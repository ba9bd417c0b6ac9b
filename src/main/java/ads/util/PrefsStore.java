/*
 * Opens one named SharedPreferences file through the application context and keeps a reusable
 * editor; instance starts as null.
 */
package ads.util;

import android.content.SharedPreferences;

import app.ad.util.AdUtils;
import app.lifecycle.SdkUtils;

public class PrefsStore {

    public static PrefsStore instance = null;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    static {
        AdUtils.decodeBase64Utf8("");
        AdUtils.decodeBase64Utf8("");
    }

    public PrefsStore() {
        // Reads AppContext, so construct only after AppContext.application has been assigned.
        preferences = SdkUtils.getPreferences(AppContext.getContext(), AdUtils.decodeBase64Utf8(""));
        editor = preferences.edit();
    }
}
