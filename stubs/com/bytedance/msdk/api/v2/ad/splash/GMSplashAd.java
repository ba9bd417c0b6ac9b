// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. A splash: loads for a known code id, shows in the container, counts 5 s down or ends on Skip.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import adstub.AdScreen;

public class GMSplashAd {
    private final Activity activity;
    private final String codeId;
    private GMSplashAdListener listener;
    private boolean loaded;
    private boolean over;

    public GMSplashAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the slot, so its timeout never fires onAdLoadTimeout here, unlike GroMore's SDK,
     * which reports a load that runs past it.
     */
    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        AdScreen.post(() -> {
            loaded = !AdScreen.unknown(codeId);
            if (loaded) callback.onSplashAdLoadSuccess();
            else callback.onSplashAdLoadFail(AdError.noAd(codeId));
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            if (listener != null) listener.onAdShowFail(AdError.noAd(codeId));
            return;
        }
        View view = AdScreen.view(container.getContext(), "GroMore splash", () -> {
            if (listener != null) listener.onAdClicked();
        }, "Skip", () -> end(true));
        AdScreen.onShown(view, () -> {
            if (listener != null) listener.onAdShow();
            AdScreen.later(() -> end(false), 5000);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void end(boolean skipped) {
        if (over || listener == null) return;
        over = true;
        if (skipped) listener.onAdSkip();
        else listener.onAdDismiss();
    }

    /**
     * A fixed eCPM of "0" here, unlike GroMore, which reports the loaded ad's own eCPM.
     */
    public GMAdEcpmInfo getShowEcpm() {
        return loaded ? new GMAdEcpmInfo("0") : null;
    }

    public void destroy() {
        listener = null;
    }
}
