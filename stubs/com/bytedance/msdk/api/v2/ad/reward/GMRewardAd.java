// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. A reward video: loads for a known code id, shows over the activity; closing it after the video rewards.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import adstub.AdScreen;

public class GMRewardAd {
    private final String codeId;
    private GMRewardedAdListener listener;
    private boolean loaded;

    public GMRewardAd(Activity activity, String codeId) {
        this.codeId = codeId;
        AdScreen.watch(activity);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Events of a second play, which this stand-in never offers. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        AdScreen.post(() -> {
            loaded = !AdScreen.unknown(codeId);
            if (!loaded) {
                callback.onRewardVideoLoadFail(AdError.noAd(codeId));
                return;
            }
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener l = listener;
        if (!loaded || !AdScreen.show(activity, "GroMore reward video", l::onRewardedAdShow, l::onRewardClick, () -> {
            l.onVideoComplete();
            l.onRewardVerify(new RewardItem());
            l.onRewardedAdClosed();
        })) l.onRewardedAdShowFail(AdError.noAd(codeId));
        loaded = false;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo("0");
    }

    public void destroy() {
        listener = null;
    }
}
