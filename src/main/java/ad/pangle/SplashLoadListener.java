/*
 * Receives the splash load result from the ad SDK and routes it to the owning SplashAdapter.
 * Errors, a null ad and timeouts all go through notifyFailure, so only the first terminal event
 * reaches the listener, while a loaded ad leaves its view on the adapter for show.
 */
package ad.pangle;

import android.util.Log;

import app.ad.util.AdUtils;

import ads.util.DebugLog;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashLoadListener implements TTAdNative.SplashAdListener {

    public final SplashAdapter adapter;

    public SplashLoadListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        DebugLog.logDebug(AdUtils.decodeBase64Utf8("") + code
                + AdUtils.decodeBase64Utf8("") +
                message);
        Log.d("", AdUtils.decodeBase64Utf8("")
                + code
                + AdUtils.decodeBase64Utf8("")
                + message);
        SplashAdapter.notifyFailure(adapter, code, message);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        Log.d("", AdUtils.decodeBase64Utf8("") + ttSplashAd);
        // A null ad fails with code -1 and a timeout with -3, while SDK errors pass on their own
        // code.
        if (ttSplashAd == null) {
            SplashAdapter.notifyFailure(adapter, -1, AdUtils.decodeBase64Utf8(""));
            return;
        }
        // The view is stored before onAdLoaded so a show triggered from that callback finds it.
        this.adapter.splashView = ttSplashAd.getSplashView();
        ttSplashAd.setSplashInteractionListener(new SplashAdInteractionListener(this));
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdLoaded();
        }
    }

    @Override
    public void onTimeout() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        SplashAdapter.notifyFailure(adapter, -3, AdUtils.decodeBase64Utf8(""));
    }
}
