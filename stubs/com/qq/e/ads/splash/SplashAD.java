// Stand-in for the Tencent GDT ad SDK (com.qq.e): only what the app calls; no network. A splash: fetched for a known position id, shown in the container, ends after 5 s or on Skip.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import adstub.AdScreen;

public class SplashAD {
    private static final long SHOW_MILLIS = 5000;
    private final String posId;
    private final SplashADListener listener;
    private boolean fetched;
    private boolean over;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
        AdScreen.watch(context);
    }

    public void fetchAdOnly() {
        AdScreen.post(() -> {
            AdError refusal = GDTAdSdk.refusal(posId);
            fetched = refusal == null;
            // The expiry passed on is always 30 minutes from now in this stub, whereas the real
            // SDK reports the expiry its server gives.
            if (fetched) listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            else listener.onNoAD(refusal);
        });
    }

    public void showAd(ViewGroup container) {
        if (!fetched) {
            listener.onNoAD(new AdError(-3, "no ad to show"));
            return;
        }
        View view = AdScreen.view(container.getContext(), "GDT splash", listener::onADClicked, "Skip", this::end);
        AdScreen.onShown(view, () -> {
            listener.onADPresent();
            listener.onADExposure();
            AdScreen.later(this::end, SHOW_MILLIS);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void end() {
        if (over) return;
        over = true;
        listener.onADDismissed();
    }
}
