/*
 * Wraps the ad SDK's rewarded video. loadAd requests an ad and keeps it in rewardVideoAd, and show
 * plays it in the current foreground activity, turning the SDK's playback callbacks into
 * AdListener events. Load must come before show, and each loaded ad is shown at most once because
 * show clears the field after starting playback. Errors from either stage go through notifyError,
 * which wraps the code in an AdFailure.
 */
package ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.solroto.adsdk.adapter.chuanshanjia.helper.CSJAdHelper;

import java.lang.ref.WeakReference;

import ad.core.AdFailure;
import ad.core.AdAdapter;
import app.ad.util.AdUtils;
import ads.util.DebugLog;
import ads.util.ForegroundTracker;

public class RewardVideoAdapter extends AdAdapter {

    public static final int DEFAULT_CODE = 0;

    public Context context;
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    public String codeId;
    /**
     * Weak so the adapter does not keep an activity alive; captured in the constructor to choose
     * the load orientation and captured again in show.
     */
    public WeakReference<Activity> activityRef;
    public boolean showDownloadBar = true;

    public RewardVideoAdapter(Context context, String appId, String codeId) {
        setAdSourcePlatform(15);

        CSJAdHelper.INSTANCE.init(context, appId);
        activityRef = new WeakReference<>(ForegroundTracker.getForegroundActivity());
        this.codeId = codeId;
        this.context = context;
        Log.d("", AdUtils.decodeBase64Utf8(""));
    }

    /**
     * Static helper called from the anonymous listeners; when no AdListener is set the error is
     * dropped.
     */
    public static void notifyError(RewardVideoAdapter adapter, int code) {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdResult(new AdFailure(code, AdUtils.decodeBase64Utf8("")));
        }
    }

    @Override
    public void loadAd() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        // The SDK loader is created on the first load and reused after that.
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        // Orientation is 2 only when the captured activity is still alive and its configuration
        // reports landscape; a collected activity, missing resources or configuration, or portrait
        // all give 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(null)
                .setOrientation(activityRef.get() == null || activityRef.get().getResources() == null || activityRef.get().getResources().getConfiguration() == null ||
                        activityRef.get().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 1 : 2); //方向

        adNative.loadRewardVideoAd(builder.build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLog.logDebug(AdUtils.decodeBase64Utf8("")
                        + code + AdUtils.decodeBase64Utf8("")
                        + message);
                notifyError(RewardVideoAdapter.this, code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.d("", AdUtils.decodeBase64Utf8(""));
                // Storing the ad before onAdLoaded lets a caller call show from inside that
                // callback.
                rewardVideoAd = ttRewardVideoAd;
                if (getAdListener() != null) {
                    getAdListener().onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("", AdUtils.decodeBase64Utf8(""));
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.d("", AdUtils.decodeBase64Utf8(""));
            }
        });
    }

    @Override
    public void show() {
        Log.d("", AdUtils.decodeBase64Utf8(""));
        // Taken again here because the foreground activity may differ from the one seen at
        // construction.
        activityRef = new WeakReference<>(ForegroundTracker.getForegroundActivity());
        if (rewardVideoAd != null && activityRef.get() != null) {

            rewardVideoAd.setShowDownLoadBar(showDownloadBar);
            // The interaction listener is attached before playback starts so the callbacks from
            // that playback reach it.
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("", AdUtils.decodeBase64Utf8(""));

                    if (getAdListener() != null) {
                        // Showing the ad is reported as onAdPrice(0).
                        getAdListener().onAdPrice(0);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("", AdUtils.decodeBase64Utf8(""));
                    if (getAdListener() != null) {
                        getAdListener().onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    Log.d("", AdUtils.decodeBase64Utf8(""));
                    if (getAdListener() != null) {
                        getAdListener().onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Log.d("", AdUtils.decodeBase64Utf8(""));
                }

                @Override
                public void onVideoError() {
                    Log.d("", AdUtils.decodeBase64Utf8(""));
                    // Playback errors are reported with code -1.
                    notifyError(RewardVideoAdapter.this, -1);
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                    Log.d("", AdUtils.decodeBase64Utf8(""));
                    // Only a verified reward fires onAdRewarded; the amount, name and code are
                    // ignored.
                    if (rewardVerify) {
                        if (getAdListener() != null) {
                            getAdListener().onAdRewarded();
                        }
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("", AdUtils.decodeBase64Utf8(""));
                }

                @Override
                public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle bundle) {
                }
            });
            rewardVideoAd.showRewardVideoAd(activityRef.get());
            // Cleared so the same ad cannot be shown twice; another loadAd is needed before the
            // next show.
            rewardVideoAd = null;
        } else if (rewardVideoAd != null) {
            notifyError(this, -1);
        }
    }

    @Override
    public void destroy() {
    }
}
