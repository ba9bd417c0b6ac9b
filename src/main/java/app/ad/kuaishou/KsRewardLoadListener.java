/*
 * Receives the result of the load request started by the adapter's loadAd(). Once the adapter is
 * marked destroyed, which its load timeout does, both results are dropped; otherwise an error
 * takes the shared error path and a successful load keeps the first ad and reports it loaded.
 */
package app.ad.kuaishou;

import app.ad.util.AdUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import ads.util.DebugLog;

public class KsRewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final KsRewardVideoAdapter adapter;

    public KsRewardLoadListener(KsRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    //激励视频广告加载失败
    @Override
    public void onError(int code, String msg) {
        if(adapter.isDestroyed){
            return;
        }
        DebugLog.logDebug(AdUtils.decodeBase64Utf8("") + code + AdUtils.decodeBase64Utf8("") + msg);
        KsRewardVideoAdapter.notifyError(adapter, code);
    }

    //广告加载成功，可以展示广告。
    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
        if(adapter.isDestroyed){
            return;
        }
        // A null or empty list stores nothing and reports nothing, so the adapter's timeout
        // reports the failure later.
        if (adList == null) return;
        if (adList.size() > 0) {
            adapter.rewardVideoAd = adList.get(0);
            if (adapter.getAdListener() != null) {
                adapter.getAdListener().onAdLoaded();
            }
        }
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {}


}
