/*
 * Starts the ad SDK through BDAdConfig for a given app id, skipping empty ids and the id already
 * set.
 */
package sdk;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;

/**
 * Initialises the Baidu ad SDK once per app id.
 */
public final class AdSdkInitializer {

    /**
     * The last id set, empty until the first call; reads and writes happen under the class lock of
     * the synchronized init.
     */
    private static String appId = "";

    public static synchronized void init(Context context, String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(AdSdkInitializer.appId, appId)) {
            return;
        }
        // Recorded before the SDK call, so any later call with the same id returns early whatever
        // that call did.
        AdSdkInitializer.appId = appId;
        new BDAdConfig.Builder().setAppsid(appId).build(context).init();
    }
}
