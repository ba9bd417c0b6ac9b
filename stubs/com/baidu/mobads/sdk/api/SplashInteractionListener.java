// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. A splash's events.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdDismissed();

    void onAdPresent();

    void onAdFailed(String reason);

    void onLpClosed();

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onADLoaded();

    void onAdClick();
}
