// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. A shown interstitial's events.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();

    void onInterstitialFullShowFail(AdError error);

    void onInterstitialFullClick();

    void onInterstitialFullClosed();

    void onAdOpened();

    void onAdLeftApplication();

    void onRewardVerify(RewardItem item);

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoError();
}
