// Stand-in for the AnyThink (TopOn) SDK's ATBannerView: once loaded it holds a plain "Banner" view
// (a tap is a click) and reports the show when it is on screen.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATStandIn.load(placementId, () -> {
            ATAdInfo info = new ATAdInfo(0, 0.0);
            removeAllViews();
            addView(ATStandIn.view(getContext(), "Banner"));
            setOnClickListener(v -> listener.onBannerClicked(info));
            listener.onBannerLoaded();
            if (isAttachedToWindow()) {
                listener.onBannerShow(info);
            }
        }, listener::onBannerFailed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onBannerShow(new ATAdInfo(0, 0.0));
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
