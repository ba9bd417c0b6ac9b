// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. An express native ad's events: its render besides show and click.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener extends GMNativeAdListener {
    void onRenderFail(View view, String message, int code);

    void onRenderSuccess(float width, float height);
}
