// Stand-in for the AnyThink (TopOn) SDK's ATRewardVideoAutoAd: nothing auto-loads here (no network, no
// auto-load started), so a placement has no valid cached ads.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;

import java.util.ArrayList;
import java.util.List;

public class ATRewardVideoAutoAd {
    public static List<ATAdInfo> checkValidAdCaches(String placementId) {
        return new ArrayList<>();
    }
}
