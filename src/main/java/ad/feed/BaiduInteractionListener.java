/*
 * Forwards the ad SDK's native-ad callbacks to the AdListener of the owning BaiduFeedLoader,
 * reading that listener on each callback so one attached after construction is still reached.
 */
package ad.feed;

import ad.core.AdListener;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class BaiduInteractionListener implements NativeResponse.AdInteractionListener {

    public final BaiduFeedLoader loader;

    public BaiduInteractionListener(BaiduFeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClick() {
        AdListener adListener = loader.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdUnionClick() {

    }

    @Override
    public void onADExposed() {
        // An exposure is reported as onAdPrice(0); exposure failures, union clicks and status
        // changes are ignored.
        AdListener adListener = loader.getAdListener();
        if (adListener != null) {
            adListener.onAdPrice(0);
        }
    }

    @Override
    public void onADExposureFailed(int i) {
    }

    @Override
    public void onADStatusChanged() {

    }
}
