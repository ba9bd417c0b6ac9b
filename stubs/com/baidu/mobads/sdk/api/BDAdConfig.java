// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. Its init: ads answer "not initialised" until an app id is set.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstub.AdScreen;

public class BDAdConfig {
    static volatile String appsid;
    private final String id;

    BDAdConfig(String id) {
        this.id = id;
    }

    public void init() {
        if (!AdScreen.unknown(id)) appsid = id;
    }

    /** Null when ads may load, else the SDK's reason. */
    static String refusal(String codeId) {
        if (appsid == null) return "sdk not initialised";
        return AdScreen.unknown(codeId) ? "no ad for code id " + codeId : null;
    }

    public static class Builder {
        private String id;

        public Builder setAppsid(String appsid) {
            id = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            AdScreen.watch(context);
            return new BDAdConfig(id);
        }
    }
}
