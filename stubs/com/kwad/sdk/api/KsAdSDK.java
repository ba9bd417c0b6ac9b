// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only what the app calls; no network. Its entry: init, then its load manager (none before init).
package com.kwad.sdk.api;

import android.content.Context;

import adstub.AdScreen;

public final class KsAdSDK {
    private static volatile KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        if (AdScreen.unknown(config.appId)) return false;
        AdScreen.watch(context);
        if (loadManager == null) loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
