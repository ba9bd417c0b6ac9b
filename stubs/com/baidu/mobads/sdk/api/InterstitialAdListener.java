// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. An interstitial's events.
package com.baidu.mobads.sdk.api;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdDismissed();

    void onAdClick(InterstitialAd ad);
}
