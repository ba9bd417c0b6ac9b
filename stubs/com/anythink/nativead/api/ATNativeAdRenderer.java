// Stand-in for the AnyThink (TopOn) SDK's ATNativeAdRenderer (the app's own native ad layout).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T extends com.anythink.nativead.unitgroup.a> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
