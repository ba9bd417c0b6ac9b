// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only what the app calls; no network. A loaded express ad: its view renders, is shown once on screen, and its × is the dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstub.AdScreen;

public class TTNativeExpressAd {
    private View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = AdScreen.view(context, "CSJ express ad", () -> {
            if (listener != null) listener.onAdClicked(view, TTSplashAd.TYPE_PAGE);
        }, "×", () -> {
            if (dislike != null) dislike.onSelected(0, "not interested", false);
        });
        AdScreen.onShown(view, () -> {
            if (listener != null) listener.onAdShow(view, TTSplashAd.TYPE_PAGE);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdScreen.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    /**
     * The activity is ignored: tapping × calls onSelected(0, "not interested", false) at once,
     * whereas the real SDK first shows its dislike dialog in that activity.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public View getExpressAdView() {
        return view;
    }
}
