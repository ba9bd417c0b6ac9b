// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. An interstitial: ready for a known code id, shown over the activity until closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

import adstub.AdScreen;

public class InterstitialAd {
    private final String adSlotId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adSlotId) {
        this.adSlotId = adSlotId;
        AdScreen.watch(activity);
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdScreen.post(() -> {
            String refusal = BDAdConfig.refusal(adSlotId);
            ready = refusal == null;
            if (ready) listener.onAdReady();
            else listener.onAdFailed(refusal);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        InterstitialAdListener l = listener;
        if (!ready || !AdScreen.show(activity, "Baidu interstitial", l::onAdPresent, () -> l.onAdClick(this), l::onAdDismissed)) {
            l.onAdFailed("no ad to show");
        }
        ready = false;
    }

    public void destroy() {
        ready = false;
    }
}
