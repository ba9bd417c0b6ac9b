// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. A loaded feed ad and its listeners.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();

    interface AdInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();
    }

    interface AdDislikeListener {
        void onDislikeClick();
    }
}
