// Stand-in for the Tencent GDT ad SDK (com.qq.e): only what the app calls; no network. A reward video: cached for a known position id, shown over the activity; closing it after the video rewards.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import adstub.AdScreen;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean cached;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        AdScreen.watch(context);
    }

    public void loadAD() {
        AdScreen.post(() -> {
            AdError refusal = GDTAdSdk.refusal(posId);
            cached = refusal == null;
            if (!cached) {
                listener.onError(refusal);
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        RewardVideoADListener l = listener;
        if (!cached || !AdScreen.show(AdScreen.activity(context), "GDT reward video", () -> {
            l.onADShow();
            l.onADExpose();
        }, l::onADClick, () -> {
            l.onVideoComplete();
            l.onReward(new HashMap<>());
            l.onADClose();
        })) l.onError(new AdError(-3, "no ad to show"));
        cached = false;
    }

    public int getECPM() {
        return 0;
    }
}
