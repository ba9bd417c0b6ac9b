/*
 * Relays template native-ad events to the adapter's listener. An impression stores the ad info on
 * the adapter, records its network id as the ad source and reports its eCPM as the price; a click
 * becomes a click event. Deeplink and video callbacks are ignored.
 */
package cn.ixravan.mad.topon;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import ad.core.AdListener;

public final class TopOnNativeEventForwarder implements ATNativeEventExListener {
    public final TopOnNativeTemplateAdapter adapter;

    public TopOnNativeEventForwarder(TopOnNativeTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        // adInfo is stored first because the price reported below is read back from the adapter
        // field, not from the parameter.
        adapter.adInfo = adInfo;
        // A null ad info falls back to 0 for the source platform, and likewise 0 for the price
        // below.
        adapter.setAdSourcePlatform(adInfo != null ? adInfo.getNetworkFirmId() : 0);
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

    /**
     * Clicks carry no ad info to the listener; only the event itself is reported.
     */
    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        AdListener adListener = adapter.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }
}
