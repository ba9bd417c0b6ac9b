/*
 * Wraps a Baidu reward video ad behind the AdAdapter interface. The constructor initialises the
 * SDK, then builds the ad with a RewardVideoListener that reports events back through this
 * adapter's main-thread handler; loadAd and show delegate to that ad object.
 */
package app.ads.reward;

import ad.core.AdAdapter;

import app.ad.util.AdUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.ref.WeakReference;

import sdk.AdSdkInitializer;

/**
 * 百度激励视频广告适配器
 */
public class RewardVideoAdapter extends AdAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; show does nothing once it has
     * been collected.
     */
    public WeakReference<Context> contextRef;

    public String adUnitId;

    public RewardVideoAd rewardVideoAd;
    /** 回调切回主线程用 */
    public Handler mainHandler;

    public RewardVideoAdapter(Context context, String appId, String codeId) {
        setAdSourcePlatform(22);
        AdSdkInitializer.init(context, appId);
        contextRef = new WeakReference<>(context);
        this.adUnitId = codeId;
        // Must exist before the ad object is built, because every listener callback posts through
        // it.
        mainHandler = new Handler(Looper.getMainLooper());
        Log.d("o00000O0", AdUtils.decodeBase64Utf8("WF5ZQ3ZV"));
        rewardVideoAd = new RewardVideoAd(contextRef.get(), adUnitId, new RewardVideoListener(this), false);
    }

    @Override
    public void loadAd() {
        Log.d("o00000O0", AdUtils.decodeBase64Utf8("XV9RU3Z1"));
        rewardVideoAd.load();
    }

    @Override
    public void show() {
        Log.d("o00000O0", AdUtils.decodeBase64Utf8("QlhfQHZ1"));
        if (contextRef.get() != null) {
            rewardVideoAd.show();
        }
    }

    @Override
    public void destroy() {

    }
}
