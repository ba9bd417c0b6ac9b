// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. The native loader: a known code id gets its ads (express for style 1), else the error.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import adstub.AdScreen;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String codeId;
    private boolean destroyed;

    public GMUnifiedNativeAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        AdScreen.post(() -> {
            if (destroyed) return;
            if (AdScreen.unknown(codeId)) {
                callback.onAdLoadedFail(AdError.noAd(codeId));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(new GMNativeAd(context, slot.adStyleType == 1));
            callback.onAdLoaded(ads);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
