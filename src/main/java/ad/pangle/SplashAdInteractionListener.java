/*
 * Forwards a Pangle splash ad's events to the listener of the adapter that the load listener
 * holds. A click reports onAdClick, a show reports a price of 0, and a skip or time-over closes
 * the splash at once through SplashAdapter.notifyClosed.
 */
package ad.pangle;

import app.ad.util.AdUtils;
import android.util.Log;
import android.view.View;


import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {

    public final SplashLoadListener loadListener;

    public SplashAdInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d("", AdUtils.decodeBase64Utf8("") + type);
        // The adapter's listener may be unset, so the click and show events check it before
        // calling.
        if (loadListener.adapter.getAdListener() != null) {
            loadListener.adapter.getAdListener().onAdClick();
        }
        // for these click types the splash is closed after a short delay
        if (type == 2 || type == 3 || type == 5) {
            SplashAdapter adapter = loadListener.adapter;
            // Runs on the adapter's handler 1000 ms later, with the adapter captured before
            // posting.
            adapter.handler.postDelayed(() -> SplashAdapter.notifyClosed(adapter), 1000L);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("", AdUtils.decodeBase64Utf8("") + type);
        if (loadListener.adapter.getAdListener() != null) {
            loadListener.adapter.getAdListener().onAdPrice(0);
        }
    }

    @Override
    public void onAdSkip() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        SplashAdapter.notifyClosed(loadListener.adapter);
    }

    @Override
    public void onAdTimeOver() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        SplashAdapter.notifyClosed(loadListener.adapter);
    }
}
