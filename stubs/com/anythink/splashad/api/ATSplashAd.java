// Stand-in for the AnyThink (TopOn) SDK's ATSplashAd: show puts a plain "Splash" view into the
// container; a tap is a click, the "Skip" word or the end of SHOW_MS dismisses it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

import java.util.Map;

/**
 * show does nothing unless the last load succeeded, and it uses that load up; onAdLoaded always
 * reports no timeout, onAdLoadTimeout is never called, setLocalExtra ignores its map, and Skip
 * cancels the timer before dismissing.
 */
public class ATSplashAd {
    public static final long SHOW_MS = 5000;
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        ATStandIn.load(placementId, () -> {
            ready = true;
            listener.onAdLoaded(false);
        }, listener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(0, 0.0);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView ad = ATStandIn.view(activity, "Splash");
        TextView skip = ATStandIn.view(activity, "Skip");
        root.addView(skip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ad.setOnClickListener(v -> listener.onAdClick(info));
        Runnable dismiss = () -> {
            ATStandIn.remove(root);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        };
        skip.setOnClickListener(v -> {
            ATStandIn.MAIN.removeCallbacks(dismiss);
            dismiss.run();
        });
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        ATStandIn.MAIN.postDelayed(dismiss, SHOW_MS);
    }
}
