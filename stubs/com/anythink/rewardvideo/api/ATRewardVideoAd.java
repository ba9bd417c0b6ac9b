// Stand-in for the AnyThink (TopOn) SDK's ATRewardVideoAd: show puts a plain "Video" view over the
// activity; the video ends (reward) after PLAY_MS, a tap is a click, the "Close" word closes it. A finishing
// activity cannot play it: that is a play failure.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

/**
 * show does nothing unless a load succeeded, and each load allows one show;
 * onRewardedVideoAdPlayEnd and onReward fire only when PLAY_MS runs out, so closing earlier
 * cancels both and gives no reward; the context and download listener are ignored.
 */
public class ATRewardVideoAd {
    public static final long PLAY_MS = 15000;
    private final String placementId;
    private ATRewardVideoExListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void load() {
        ATStandIn.load(placementId, () -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, listener::onRewardedVideoAdFailed);
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        if (activity.isFinishing()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4001", "activity is finishing"), null);
            return;
        }
        ATAdInfo info = new ATAdInfo(0, 0.0);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView video = ATStandIn.view(activity, "Video");
        TextView close = ATStandIn.view(activity, "Close");
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(video, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        video.setOnClickListener(v -> listener.onRewardedVideoAdPlayClicked(info));
        Runnable end = () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        };
        close.setOnClickListener(v -> {
            ATStandIn.MAIN.removeCallbacks(end);
            ATStandIn.remove(root);
            listener.onRewardedVideoAdClosed(info);
        });
        activity.addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onRewardedVideoAdPlayStart(info);
        ATStandIn.MAIN.postDelayed(end, PLAY_MS);
    }
}
