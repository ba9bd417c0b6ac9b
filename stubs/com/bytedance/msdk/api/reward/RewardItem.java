// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. The reward a finished video grants.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    public boolean rewardVerify() {
        return true;
    }
}
