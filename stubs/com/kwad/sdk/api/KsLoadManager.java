// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only what the app calls; no network. The loader: a position id above 0 gets its ads, others the SDK's error.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adstub.AdScreen;

public class KsLoadManager {
    KsLoadManager() {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    /**
     * This stub refuses only a position id of 0 or below; the real SDK asks its server and can
     * also fail for an unknown id or when no ad fills.
     */
    private static String refusal(KsScene scene) {
        return scene.posId > 0 ? null : "no ad for position id " + scene.posId;
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdScreen.post(() -> {
            if (refusal(scene) != null) {
                listener.onError(-1, refusal(scene));
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        AdScreen.post(() -> {
            if (refusal(scene) != null) {
                listener.onError(-1, refusal(scene));
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new KsFeedAd());
            listener.onFeedAdLoad(ads);
        });
    }
}
