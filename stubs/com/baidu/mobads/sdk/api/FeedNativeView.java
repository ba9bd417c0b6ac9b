// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. The SDK-drawn view of a feed ad: its title on a placeholder, its × the dislike.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdScreen;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        addView(AdScreen.view(getContext(), response.getTitle(), this::performClick, "×", response::dislike));
    }
}
