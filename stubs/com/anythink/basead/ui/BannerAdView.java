// Stand-in for the AnyThink (TopOn) SDK's own banner view (BannerAdView): the frame its banner is laid out in.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }
}
