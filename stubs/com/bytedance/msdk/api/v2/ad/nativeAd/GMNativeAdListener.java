// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. A native ad's events: shown once on screen, clicked.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
