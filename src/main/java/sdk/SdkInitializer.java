package sdk;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * Initialises the Kuaishou ad SDK once per app id (its other name in the callers, ad.sdk.SdkInitializer,
 * points here); the id is kept only when the SDK accepts it.
 */
public final class SdkInitializer {

    private static String appId = "";

    public static synchronized void init(Context context, String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(SdkInitializer.appId, appId)) {
            return;
        }
        if (KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).build())) {
            SdkInitializer.appId = appId;
        }
    }
}
