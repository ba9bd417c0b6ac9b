// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. A reward video: cached for a known code id, shown over the activity; closing it after the video rewards.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstub.AdScreen;

/**
 * When the shown ad ends it reports playCompletion, onRewardVerify(true) and onAdClose(1f) in that
 * order, so onAdSkip is never called; each load allows one show, and useSurfaceView is ignored.
 */
public class RewardVideoAd {
    private final Context context;
    private final String adSlotId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void playCompletion();

        void onAdSkip(float progress);

        void onAdFailed(String message);

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public RewardVideoAd(Context context, String adSlotId, RewardVideoAdListener listener, boolean useSurfaceView) {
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
        RewardVideoAdListener l = listener;
        if (!loaded || !AdScreen.show(AdScreen.activity(context), "Baidu reward video", l::onAdShow, l::onAdClick, () -> {
            l.playCompletion();
            l.onRewardVerify(true);
            l.onAdClose(1f);
        })) l.onAdFailed("no ad to show");
        loaded = false;
    }
}
