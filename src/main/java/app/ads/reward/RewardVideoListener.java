/*
 * Receives Baidu reward video events and relays them on the main thread to the adapter's ad
 * listener, checking each time that one is set. The reward is granted at most once, on playback
 * completion or on a close with progress of at least 1; failures and download failures go through
 * separate Runnables.
 */
package app.ads.reward;

import app.ad.util.AdUtils;

import android.util.Log;

import cn.ixravan.mad.topon.AdTaskRunnable;

import com.app.common.DispatchRunnable;
import com.baidu.mobads.sdk.api.RewardVideoAd;

/**
 * 激励广告结果事件监听
 */
public class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
    public final RewardVideoAdapter adapter;
    /**
     * Set by the first grantReward call and never cleared here, so later calls return early.
     */
    public boolean rewarded;

    public RewardVideoListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /** 确保整个会话只触发一次发奖 */
    public final void grantReward() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        if (rewarded) return;
        rewarded = true;
        adapter.mainHandler.post(() -> { if (adapter.getAdListener() != null) adapter.getAdListener().onAdRewarded(); });
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShow() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        adapter.mainHandler.post(new DispatchRunnable(this, 1));
    }

    @Override
    public void onAdClick() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        adapter.mainHandler.post(() -> { if (adapter.getAdListener() != null) adapter.getAdListener().onAdClick(); });
    }

    @Override
    public void onAdClose(float progress) {
        Log.d("", AdUtils.decodeBase64Utf8("") + progress);
        // A close at 0.5 grants nothing, at 1.0 it grants; the reward is posted before onAdClose,
        // so the main thread delivers them in that order.
        if (progress >= 1) {
            // 参数不小于 1.0 时发放奖励
            grantReward();
        }
        adapter.mainHandler.post(() -> { if (adapter.getAdListener() != null) adapter.getAdListener().onAdClose(); });
    }

    @Override
    public void playCompletion() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        // Completion and a full close can both fire; the flag in grantReward keeps this to one
        // onAdRewarded.
        grantReward();
    }

    @Override
    public void onAdSkip(float progress) {
    }

    @Override
    public void onAdFailed(String message) {
        Log.d("", AdUtils.decodeBase64Utf8("") + message);
        adapter.mainHandler.post(new AdFailedNotifier(this, message));
    }

    @Override
    public void onRewardVerify(boolean verified) {
    }

    @Override
    public void onVideoDownloadSuccess() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        // Loaded is reported only once the video has downloaded, since onAdLoaded above does
        // nothing.
        adapter.mainHandler.post(() -> { if (adapter.getAdListener() != null) adapter.getAdListener().onAdLoaded(); });
    }

    @Override
    public void onVideoDownloadFailed() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        adapter.mainHandler.post(new AdTaskRunnable(this, 1));
    }

}
