// Stand-in for the AnyThink (TopOn) SDK's NativeAd: renders through the app's renderer, counts the
// impression once prepared, reports taps on the clickable views and on the close view.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

/**
 * Events come only from prepare: each click view reports a click, a close view set through
 * setExtraInfo reports the close, and one impression is posted to the main thread; pause, resume
 * and video calls do nothing and mute is only stored.
 */
public class NativeAd {
    private final CustomNativeAd ad;
    private final ATAdInfo info = new ATAdInfo(0, 0.0);
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean muted;

    NativeAd(Context context) {
        ad = new CustomNativeAd(context);
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), info.getNetworkFirmId());
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, ad);
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> eventListener.onAdClicked(adView, info));
        }
        View close = ad.getExtraInfo() == null ? null : ad.getExtraInfo().closeView;
        if (close != null) {
            close.setOnClickListener(c -> dislikeListener.onAdCloseButtonClick(adView, info));
        }
        ATStandIn.MAIN.post(() -> eventListener.onAdImpressed(adView, info));
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setVideoMute(boolean mute) {
        muted = mute;
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
