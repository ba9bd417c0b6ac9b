// Stand-in for the Tencent GDT ad SDK (com.qq.e): only what the app calls; no network. Its init: ads answer "not initialised" until an app id is set.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import adstub.AdScreen;

public final class GDTAdSdk {
    private static volatile String appId;

    public static void init(Context context, String id) {
        AdScreen.watch(context);
        if (!AdScreen.unknown(id)) appId = id;
    }

    /** Null when an ad may load for this position id, else the SDK's error. */
    public static AdError refusal(String posId) {
        if (appId == null) return new AdError(-2, "sdk not initialised");
        return AdScreen.unknown(posId) ? new AdError(-1, "no ad for position id " + posId) : null;
    }
}
