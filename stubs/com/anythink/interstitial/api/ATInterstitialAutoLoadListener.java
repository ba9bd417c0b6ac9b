// Stand-in for the AnyThink (TopOn) SDK's ATInterstitialAutoLoadListener (auto-load results of a placement).
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError error);
}
