// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only what the app calls; no network. The dislike ("not interested") of an express ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();
}
