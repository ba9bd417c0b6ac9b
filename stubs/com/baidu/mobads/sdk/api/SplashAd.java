// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. A splash: loaded for a known code id, shown in the container, ends after 5 s or on Skip.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstub.AdScreen;

/**
 * onAdPresent and the 5-second timer start only once the view is shown; the over flag lets
 * onAdDismissed fire at most once and never after destroy, and params are ignored.
 */
public class SplashAd {
    private final String adSlotId;
    private SplashInteractionListener listener;
    private boolean loaded;
    private boolean over;

    public SplashAd(Context context, String adSlotId, RequestParameters params, SplashInteractionListener listener) {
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
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded) {
            listener.onAdFailed("no ad to show");
            return;
        }
        View view = AdScreen.view(container.getContext(), "Baidu splash", () -> listener.onAdClick(), "Skip", this::end);
        AdScreen.onShown(view, () -> {
            listener.onAdPresent();
            AdScreen.later(this::end, 5000);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void end() {
        if (over) return;
        over = true;
        listener.onAdDismissed();
    }

    public void destroy() {
        over = true;
    }
}
