// Stand-in for the Tencent GDT ad SDK (com.qq.e): only what the app calls; no network. An interstitial: received for a known position id, shown over the activity until closed. No bidding: price 0.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import adstub.AdScreen;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean received;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdScreen.post(() -> {
            AdError refusal = GDTAdSdk.refusal(posId);
            received = refusal == null;
            if (!received) {
                listener.onNoAD(refusal);
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        show(activity);
    }

    public void show(Activity activity) {
        UnifiedInterstitialADListener l = listener;
        if (!received || !AdScreen.show(activity, "GDT interstitial", () -> {
            l.onADOpened();
            l.onADExposure();
        }, l::onADClicked, l::onADClosed)) l.onNoAD(new AdError(-3, "no ad to show"));
        received = false;
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
        received = false;
    }
}
