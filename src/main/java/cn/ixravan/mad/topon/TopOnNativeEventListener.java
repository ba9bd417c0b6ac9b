/*
 * Relays self-rendered native-ad events to the adapter's listener. On impression it also attaches
 * a lifecycle observer, built from the ad and its renderer, to the activity in the foreground,
 * then reports the eCPM as price. A click becomes a click event, and deeplink and video callbacks
 * are ignored.
 */
package cn.ixravan.mad.topon;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.NativeAd;

import ad.core.AdListener;
import ads.util.ForegroundTracker;

public final class TopOnNativeEventListener implements ATNativeEventExListener {
    public final TopOnNativeAdapter adapter;
    public final NativeAd nativeAd;
    public final TopOnNativeRenderer renderer;

    public TopOnNativeEventListener(TopOnNativeAdapter adapter, NativeAd ad, TopOnNativeRenderer renderer) {
        this.adapter = adapter;
        this.nativeAd = ad;
        this.renderer = renderer;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        // adInfo must be set before the price is reported, since the price is read from the
        // adapter field.
        adapter.adInfo = adInfo;
        adapter.setAdSourcePlatform(adInfo != null ? adInfo.getNetworkFirmId() : 0);
        // 绑定当前页面的生命周期
        Activity activity = ForegroundTracker.getForegroundActivity();
        if (activity != null && activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new TopOnNativeLifecycleObserver(nativeAd, renderer));
        }
        // Each impression callback adds another observer, so a repeated impression registers a
        // second one for the same ad.
        AdListener adListener = adapter.getAdListener();
        if (adListener != null) {
            adListener.onAdPrice(adapter.adInfo != null ? adapter.adInfo.getEcpm() : 0);
        }
    }

    @Override
    public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean result) {

    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {

    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {

    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {

    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        AdListener adListener = adapter.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }
}
