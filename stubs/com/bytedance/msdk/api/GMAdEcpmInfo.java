// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. The price of the ad shown (no bidding here: none known, "0").
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public String getPreEcpm() {
        return "0";
    }
}
