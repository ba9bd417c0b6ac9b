// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only what the app calls; no network. A loaded reward video: shown over the activity; closing it after the video rewards. No bidding: price 0.
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.AdScreen;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onAdClicked();

        void onVideoSkipToEnd(long playDuration);

        void onPageDismiss();

        void onRewardVerify();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (!AdScreen.show(activity, "Kuaishou reward video", l::onVideoPlayStart, l::onAdClicked, () -> {
            l.onVideoPlayEnd();
            l.onRewardVerify();
            l.onPageDismiss();
        })) l.onVideoPlayError(-1, 0);
    }

    public int getECPM() {
        return 0;
    }
}
