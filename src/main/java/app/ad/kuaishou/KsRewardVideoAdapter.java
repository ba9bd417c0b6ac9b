/*
 * Adapts a reward video placement to AdAdapter, with public fields as the state shared with both
 * listener classes. loadAd() clears the previous ad, starts a load whose listener fills
 * rewardVideoAd, and arms a timeout; show() then needs that ad plus the activity captured at
 * construction.
 */
package app.ad.kuaishou;

import ad.core.AdFailure;
import ad.core.AdAdapter;

import app.ad.util.AdUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;

import ads.util.ForegroundTracker;
import sdk.SdkInitializer;

public class KsRewardVideoAdapter extends AdAdapter {
    public boolean isDestroyed;
    public KsRewardVideoAd rewardVideoAd;
    public long positionId = 0;
    public boolean showLandscape;
    public WeakReference<Activity> activityRef;
    public static final int DEFAULT_CODE = 0;

    /**
     * Static so both listeners report failures through one path; nothing is sent without a
     * listener.
     */
    public static void notifyError(KsRewardVideoAdapter adapter, int code) {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdResult(new AdFailure(code, AdUtils.decodeBase64Utf8("")));
        }
    }

    //提供appid ,placeid
    //初始化
    public KsRewardVideoAdapter(Context context, String appId, String placeId, String showLandscape) {
        setAdSourcePlatform(28);
        // A non-numeric placeId throws NumberFormatException here, before the SDK is initialized.
        positionId = Long.parseLong(placeId);
        // Only "true", ignoring case, enables landscape; anything else, null included, gives
        // false.
        this.showLandscape = Boolean.parseBoolean(showLandscape);
        SdkInitializer.init(context, appId);
        // Captured now, not at show time; if the activity is collected first, show() only logs.
        activityRef = new WeakReference<>(ForegroundTracker.getForegroundActivity()) ;
    }
    @Override
    public void destroy() {

    }

    @Override
    public void loadAd() {
        rewardVideoAd = null;
        KsScene scene = new KsScene.Builder(positionId)
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadRewardVideoAd(scene, new KsRewardLoadListener(this));

        // no ad within 10 s: a timeout, and later answers are ignored
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main thread after 10 000 ms; setting isDestroyed makes the load listener
            // ignore a late result.
            if (rewardVideoAd == null && !isDestroyed) {
                isDestroyed = true;
                notifyError(this, -3);
            }
        }, 10 * 1000);
    }

    @Override
    public void show() {
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                //设置是否可横屏播放
                .showLandscape(showLandscape)
                .build();
        boolean isCanShow = rewardVideoAd != null && activityRef.get() != null;
        if (isCanShow) {
            rewardVideoAd.setRewardAdInteractionListener(
                    new KsRewardInteractionListener(this));
            rewardVideoAd.showRewardVideoAd(activityRef.get(), config);
        } else {
            Log.d("", AdUtils.decodeBase64Utf8(""));
        }
    }
}
