/*
 * Receives auto-load callbacks for rewarded video and interstitial ads and records the eCPM and
 * network firm id of the first valid cached ad in shared static state objects. Each success
 * callback queries the SDK cache by the placement already stored in its state object, not by the
 * callback's argument, so that placement must be set before loading completes. Failure callbacks
 * leave the last recorded values untouched. The native state is declared here, but these callbacks
 * never update it.
 */
package cn.ixravan.mad.topon.auto;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AutoAdLoadListener implements ATRewardVideoAutoLoadListener, ATInterstitialAutoLoadListener {

    /**
     * One shared listener that keeps no instance state; every result goes to the static fields
     * below.
     */
    public static final AutoAdLoadListener instance = new AutoAdLoadListener();

    /**
     * Public and mutable; other code reads the latest eCPM and source for this ad type from it.
     */
    public static SuperAutoAdInfo rewardState = new SuperAutoAdInfo("", 0, 0.0d, AutoAdType.Reward);

    public static SuperAutoAdInfo interstitialState = new SuperAutoAdInfo("", 0, 0.0d, AutoAdType.Interstitial);

    public static SuperAutoAdInfo nativeState = new SuperAutoAdInfo("", 0, 0.0d, AutoAdType.Native);

    @Override
    public void onInterstitialAutoLoaded(String placementId) {
        SuperAutoAdInfo state = interstitialState;
        List<ATAdInfo> caches = ATInterstitialAutoAd.checkValidAdCaches(state.placement);
        ATAdInfo info;
        double ecpm;
        // firstOrNull returns null for an empty list, so a null cache and an empty cache both give
        // the -1.0 marker. For example, when no ad is ready, ecpm becomes -1.0.
        if (caches != null && (info = CollectionsKt.firstOrNull(caches)) != null) {
            ecpm = info.getEcpm();
        } else {
            ecpm = -1.0d;
        }
        state.ecpm = ecpm;
        SuperAutoAdInfo sourceState = interstitialState;
        // The cache is queried a second time instead of reusing the first result; with no valid ad
        // the source falls back to 0.
        List<ATAdInfo> sourceCaches = ATInterstitialAutoAd.checkValidAdCaches(sourceState.placement);
        ATAdInfo sourceInfo;
        int networkFirmId;
        if (sourceCaches != null && (sourceInfo = CollectionsKt.firstOrNull(sourceCaches)) != null) {
            networkFirmId = sourceInfo.getNetworkFirmId();
        } else {
            networkFirmId = 0;
        }
        sourceState.source = networkFirmId;
    }

    @Override
    public void onRewardVideoAutoLoaded(String placementId) {
        SuperAutoAdInfo state = rewardState;
        List<ATAdInfo> caches = ATRewardVideoAutoAd.checkValidAdCaches(state.placement);
        ATAdInfo info;
        double ecpm;
        // Same steps as the interstitial path, but against the rewarded-video cache; ecpm -1.0 and
        // source 0 mark that no ready ad was found.
        if (caches != null && (info = CollectionsKt.firstOrNull(caches)) != null) {
            ecpm = info.getEcpm();
        } else {
            ecpm = -1.0d;
        }
        state.ecpm = ecpm;
        SuperAutoAdInfo sourceState = rewardState;
        List<ATAdInfo> sourceCaches = ATRewardVideoAutoAd.checkValidAdCaches(sourceState.placement);
        ATAdInfo sourceInfo;
        int networkFirmId;
        if (sourceCaches != null && (sourceInfo = CollectionsKt.firstOrNull(sourceCaches)) != null) {
            networkFirmId = sourceInfo.getNetworkFirmId();
        } else {
            networkFirmId = 0;
        }
        sourceState.source = networkFirmId;
    }

    /**
     * On failure the state keeps whatever ecpm and source the last successful load wrote.
     */
    @Override
    public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
    }

    @Override
    public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
    }
}
