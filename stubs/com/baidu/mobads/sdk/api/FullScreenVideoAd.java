// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. A full-screen video: cached for a known code id, shown over the activity until closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstub.AdScreen;

/**
 * When the shown ad ends it reports playCompletion then onAdClose(1f), so onAdSkip is never
 * called; each load allows one show, and a show without a load gives onAdFailed.
 */
public class FullScreenVideoAd {
    private final Context context;
    private final String adSlotId;
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public interface FullScreenVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdSkip(float progress);
    }

    public FullScreenVideoAd(Context context, String adSlotId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.adSlotId = adSlotId;
        this.listener = listener;
        AdScreen.watch(context);
    }

    public void load() {
        AdScreen.post(() -> {
            String refusal = BDAdConfig.refusal(adSlotId);
            loaded = refusal == null;
            if (!loaded) {
                listener.onAdFailed(refusal);
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        FullScreenVideoAdListener l = listener;
        if (!loaded || !AdScreen.show(AdScreen.activity(context), "Baidu full-screen video", l::onAdShow, l::onAdClick, () -> {
            l.playCompletion();
            l.onAdClose(1f);
        })) l.onAdFailed("no ad to show");
        loaded = false;
    }
}
