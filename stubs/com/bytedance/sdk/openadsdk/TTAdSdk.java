// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only what the app calls; no network. The SDK's entry: init and its ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.AdScreen;

public final class TTAdSdk {
    /** The app id of a successful init; ads answer "not initialised" while it is null. */
    static volatile String appId;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdScreen.watch(context);
        AdScreen.post(() -> {
            if (AdScreen.unknown(config.appId)) {
                callback.fail(-1, "empty app id");
            } else {
                appId = config.appId;
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
