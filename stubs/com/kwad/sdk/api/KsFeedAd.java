// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only what the app calls; no network. A loaded feed ad: its view is shown once on screen; a tap is a click, its × the dislike. No bidding: price 0.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.AdScreen;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getECPM() {
        return 0;
    }

    public View getFeedView(Context context) {
        View view = AdScreen.view(context, "Kuaishou feed ad", () -> {
            if (listener != null) listener.onAdClicked();
        }, "×", () -> {
            if (listener != null) listener.onDislikeClicked();
        });
        AdScreen.onShown(view, () -> {
            if (listener != null) listener.onAdShow();
        });
        return view;
    }
}
