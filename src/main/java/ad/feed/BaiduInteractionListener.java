package ad.feed;

import ad.core.AdListener;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class BaiduInteractionListener implements NativeResponse.AdInteractionListener {

    public final BaiduFeedLoader provider;

    public BaiduInteractionListener(BaiduFeedLoader provider) {
        this.provider = provider;
    }

    @Override
    public void onAdClick() {
        AdListener adListener = provider.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdUnionClick() {

    }

    @Override
    public void onADExposed() {
        AdListener adListener = provider.getAdListener();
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
