// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. A loaded native ad: an express one draws its own view on render(); a self-drawn one fills the app's views
// and counts a tap on the registered views as a click. Both are shown once they reach the screen.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.List;

import adstub.AdScreen;

public class GMNativeAd {
    private final Context context;
    private final boolean express;
    private GMNativeAdListener listener;
    private GMDislikeCallback dislike;
    private View expressView;

    GMNativeAd(Context context, boolean express) {
        this.context = context;
        this.express = express;
    }

    public boolean isExpressAd() {
        return express;
    }

    public boolean hasDislike() {
        return express;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislike = callback;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        expressView = AdScreen.view(context, "GroMore express ad", this::click, "×", () -> {
            if (dislike != null) dislike.onSelected(0, "not interested");
        });
        AdScreen.onShown(expressView, this::shown);
        AdScreen.post(() -> {
            if (listener instanceof GMNativeExpressAdListener) ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        for (View v : clickViews) if (v != null) v.setOnClickListener(x -> click());
        for (View v : creativeViews) if (v != null) v.setOnClickListener(x -> click());
        AdScreen.onShown(container, this::shown);
    }

    private void click() {
        if (listener != null) listener.onAdClick();
    }

    private void shown() {
        if (listener != null) listener.onAdShow();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo("0");
    }

    public String getTitle() {
        return "GroMore ad";
    }

    public String getSource() {
        return "GroMore";
    }

    public String getDescription() {
        return "A placeholder ad";
    }

    /** 3: the ad opens a page. */
    public int getInteractionType() {
        return 3;
    }

    public String getActionText() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }
}
