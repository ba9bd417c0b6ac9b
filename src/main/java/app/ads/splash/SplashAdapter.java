/*
 * Loads and shows a Baidu splash ad and relays its events on the main thread to the adapter's ad
 * listener. loadAd must run before show, which otherwise logs and returns. The finished flag marks
 * the end of the session: the first of dismiss, click or failure sets it, and afterwards loaded,
 * present and click events are no longer forwarded. Close is reported through finishOnce, failure
 * through SplashErrorTask.
 */
package app.ads.splash;

import ad.core.AdAdapter;

import app.ad.util.AdUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import sdk.AdSdkInitializer;

public class SplashAdapter extends AdAdapter {

    /**
     * Never reset in this class, so one adapter instance serves a single splash session.
     */
    public boolean finished;

    /** 所有监听器回调切回主线程用 */
    public final Handler mainHandler;

    public SplashAd splashAd;

    public final String adUnitId;
    public final Context context;

    public SplashAdapter(Context context, String appId, String codeId) {
        setAdSourcePlatform(22);
        this.context = context;
        this.adUnitId = codeId;
        AdSdkInitializer.init(context, appId);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** 发生过回调后，后续其它回调一律忽略。同步方法 synchronized，保证只有第一个到达的回调生效。 */
    public static void finishOnce(SplashAdapter adapter) {
        // Check-and-set under the adapter's lock lets only one caller pass; if dismiss and click
        // arrive together, one posts onAdClose and the other returns. The post itself happens
        // outside the lock.
        synchronized (adapter) {
            if (adapter.finished) return;
            adapter.finished = true;
        }
        adapter.mainHandler.post(() -> { if (adapter.getAdListener() != null) adapter.getAdListener().onAdClose(); });
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                Log.d("", AdUtils.decodeBase64Utf8(""));
                finishOnce(SplashAdapter.this);
            }

            @Override
            public void onAdPresent() {
                Log.d("", AdUtils.decodeBase64Utf8(""));
                if (!finished) {
                    mainHandler.post(() -> { if (getAdListener() != null) getAdListener().onAdPrice(0.0); });
                }
            }

            @Override
            public void onAdFailed(String reason) {
                Log.d("", AdUtils.decodeBase64Utf8("") + reason);
                // Takes the same lock as finishOnce, so a failure after dismissal is dropped, and
                // a dismissal after failure posts no close.
                synchronized (SplashAdapter.this) {
                    if (finished) return;
                    finished = true;
                }
                mainHandler.post(new SplashErrorTask(SplashAdapter.this, -1, reason));
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onADLoaded() {
                Log.d("", AdUtils.decodeBase64Utf8(""));
                synchronized (SplashAdapter.this) {
                    // Only reads the flag; loading does not end the session, so dismiss or click
                    // may still follow.
                    if (finished) return;
                }
                mainHandler.post(() -> { if (getAdListener() != null) getAdListener().onAdLoaded(); });
            }

            @Override
            public void onAdClick() {
                Log.d("", AdUtils.decodeBase64Utf8(""));
                // The click is forwarded before finishOnce ends the session, so the listener
                // receives onAdClick and then onAdClose.
                if (!finished) {
                    mainHandler.post(() -> { if (getAdListener() != null) getAdListener().onAdClick(); });
                }
                finishOnce(SplashAdapter.this);
            }
        };
        // Requests a creative 360 wide by 640 high; the download policy value is passed to the SDK
        // as is.
        RequestParameters requestParameters = new RequestParameters.Builder().setHeight(640).setWidth(360).downloadAppConfirmPolicy(3).build();
        splashAd = new SplashAd(context, adUnitId, requestParameters, listener);
        splashAd.load();
    }

    @Override
    public void show(@NonNull ViewGroup container) {
        if (splashAd == null) {
            Log.e("", AdUtils.decodeBase64Utf8(""));
            return;
        }
        // Clears the container so the splash view is its only child.
        container.removeAllViews();
        splashAd.show(container);
    }

}
