// Stand-in for the AnyThink (TopOn) SDK's ATInterstitial: show puts a plain "Ad" view over the
// activity; a tap on it is a click, the "Close" word closes it.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    /**
     * No request leaves the device in this code. Any non-empty placement id loads on the next
     * main-loop turn, while the TopOn SDK fetches the ad from its ad networks and can fail for
     * lack of fill.
     */
    public void load() {
        ATStandIn.load(placementId, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, listener::onInterstitialAdLoadFail);
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(0, 0.0);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView ad = ATStandIn.view(activity, "Ad");
        TextView close = ATStandIn.view(activity, "Close");
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ad.setOnClickListener(v -> listener.onInterstitialAdClicked(info));
        close.setOnClickListener(v -> {
            ATStandIn.remove(root);
            listener.onInterstitialAdClose(info);
        });
        activity.addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onInterstitialAdShow(info);
    }
}
