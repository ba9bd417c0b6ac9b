// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. A shown splash's events.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdSkip();

    void onAdDismiss();

    void onAdClicked();
}
