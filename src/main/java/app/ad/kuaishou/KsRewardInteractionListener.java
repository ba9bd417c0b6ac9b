/*
 * Forwards playback events of a loaded reward video ad to the owning adapter's listener. The
 * adapter attaches it in show() and every callback reads the adapter's state at event time, doing
 * nothing when no listener is set. Play errors take the adapter's shared error path, play start
 * reports the ad's eCPM as price, and click, dismissal and reward verification become click, close
 * and rewarded.
 */
package app.ad.kuaishou;

import app.ad.util.AdUtils;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final KsRewardVideoAdapter adapter;


    public KsRewardInteractionListener(KsRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    //播放中的错误回调
    @Override
    public void onVideoPlayError(int code, int extra) {
        Log.d("", AdUtils.decodeBase64Utf8("") + code + AdUtils.decodeBase64Utf8("") + extra);
        KsRewardVideoAdapter.notifyError(adapter, code);
    }

    //激励视频播放完毕的回调
    @Override
    public void onVideoPlayEnd() {

    }

    //激励视频开始播放的回调
    @Override
    public void onVideoPlayStart() {
        if (adapter.getAdListener() != null) {
            // rewardVideoAd is non-null here because show() attaches this listener only after
            // checking it.
            adapter.getAdListener().onAdPrice(adapter.rewardVideoAd.getECPM());
        }
    }

    //激励视频播放中的奖励的回调
    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {

    }

    @Override
    public void onAdClicked() {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdClick();
        }
    }

    //激励视频跳过播放的回调
    @Override
    public void onVideoSkipToEnd(long playDuration) {

    }

    @Override
    public void onPageDismiss() {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdClose();
        }

    }

    @Override
    public void onRewardVerify() {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdRewarded();
        }
    }
}
