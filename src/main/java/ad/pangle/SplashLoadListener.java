package ad.pangle;

import android.util.Log;

import strings.StringTable;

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
        DebugLog.logDebug(StringTable.decode("") + code
                + StringTable.decode("") +
                message);
        Log.d("", StringTable.decode("")
                + code
                + StringTable.decode("")
                + message);
        SplashAdapter.notifyFailure(adapter, code, message);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        Log.d("", StringTable.decode("") + ttSplashAd);
        if (ttSplashAd == null) {
            SplashAdapter.notifyFailure(adapter, -1, StringTable.decode(""));
            return;
        }
        this.adapter.splashView = ttSplashAd.getSplashView();
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdLoaded();
        }

        ttSplashAd.setSplashInteractionListener(new SplashInteractionListener2(this));
    }

    @Override
    public void onTimeout() {
        Log.d("", StringTable.decode(""));
        SplashAdapter.notifyFailure(adapter, -3, StringTable.decode(""));
    }
}
