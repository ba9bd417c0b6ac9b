// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. The feed loader.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adstub.AdScreen;

/**
 * Loads answer through AdScreen.post with one fixed ad, onNativeFail -2 before init, or onNoAd -1
 * for an unknown id.
 */
public class BaiduNativeManager {
    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this.placeId = placeId;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        AdScreen.post(() -> {
            String refusal = BDAdConfig.refusal(placeId);
            if (BDAdConfig.appsid == null) listener.onNativeFail(-2, refusal);
            else if (refusal != null) listener.onNoAd(-1, refusal);
            else listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
        });
    }
}
