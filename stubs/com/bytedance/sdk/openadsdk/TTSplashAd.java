// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only what the app calls; no network. A loaded splash: its view shows, counts 5 s down and ends, or ends at once on Skip.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstub.AdScreen;

public class TTSplashAd {
    /** The interaction type the placeholder reports: it opens a page. */
    static final int TYPE_PAGE = 3;
    private View view;
    private AdInteractionListener listener;
    private boolean over;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = AdScreen.view(context, "CSJ splash", () -> {
            if (listener != null) listener.onAdClicked(view, TYPE_PAGE);
        }, "Skip", () -> end(true));
        AdScreen.onShown(view, () -> {
            if (listener != null) listener.onAdShow(view, TYPE_PAGE);
            AdScreen.later(() -> end(false), 5000);
        });
    }

    private void end(boolean skipped) {
        if (over || listener == null) return;
        over = true;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
