// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. The view that plays a content-feed video: a placeholder with the item's title; a tap opens the item.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adstub.AdScreen;

public class CpuVideoView extends FrameLayout {
    public CpuVideoView(Context context) {
        super(context);
    }

    public CpuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoConfig(IBasicCPUData data) {
        removeAllViews();
        addView(AdScreen.view(getContext(), "▶ " + data.getTitle(), () -> data.handleClick(this), null, null));
    }
}
