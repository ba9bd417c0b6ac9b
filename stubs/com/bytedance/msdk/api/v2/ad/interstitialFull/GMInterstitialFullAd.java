// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. An interstitial (full-screen): loads for a known code id, shows over the activity until closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import adstub.AdScreen;

public class GMInterstitialFullAd {
    private final String codeId;
    private GMInterstitialFullAdListener listener;
    private boolean loaded;

    public GMInterstitialFullAd(Activity activity, String codeId) {
        this.codeId = codeId;
        AdScreen.watch(activity);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the slot here; GroMore's SDK builds its ad request from it.
     */
    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        AdScreen.post(() -> {
            loaded = !AdScreen.unknown(codeId);
            if (!loaded) {
                callback.onInterstitialFullLoadFail(AdError.noAd(codeId));
                return;
            }
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener l = listener;
        if (!loaded || !AdScreen.show(activity, "GroMore interstitial", l::onInterstitialFullShow, l::onInterstitialFullClick, () -> {
            l.onVideoComplete();
            l.onInterstitialFullClosed();
        })) l.onInterstitialFullShowFail(AdError.noAd(codeId));
        loaded = false;
    }

    /**
     * Always an eCPM of "0" here, unlike GroMore, which reports the shown ad's eCPM.
     */
    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo("0");
    }

    public void destroy() {
        listener = null;
    }
}
