// Stand-in for the AnyThink (TopOn) SDK's ATRewardVideoAutoLoadListener (auto-load results of a placement).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError error);
}
