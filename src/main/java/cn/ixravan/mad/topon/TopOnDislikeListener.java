/*
 * Forwards the close-button tap on a self-rendered native ad to the adapter's listener as a close
 * event, doing nothing when the adapter has no listener.
 */
package cn.ixravan.mad.topon;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

import ad.core.AdListener;

public final class TopOnDislikeListener extends ATNativeDislikeListener {
    public final TopOnNativeAdapter adapter;

    public TopOnDislikeListener(TopOnNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo) {
        AdListener adListener = adapter.getAdListener();
        if (adListener != null) {
            adListener.onAdClose();
        }
    }
}
