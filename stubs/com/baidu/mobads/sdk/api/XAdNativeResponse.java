// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. A loaded feed ad: the registered view is exposed once on screen, a tap on a click view is a click.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

import adstub.AdScreen;

public class XAdNativeResponse implements NativeResponse {
    private AdDislikeListener dislikeListener;

    public String getTitle() {
        return "Baidu feed ad";
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        dislikeListener = listener;
    }

    void dislike() {
        if (dislikeListener != null) dislikeListener.onDislikeClick();
    }

    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClick());
        for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdClick());
        AdScreen.onShown(view, listener::onADExposed);
    }
}
