/*
 * Loads a splash ad through the ad SDK and places its view in a caller's container. loadAd hands a
 * SplashLoadListener to the SDK, and that listener fills splashView on success, so show only has
 * an effect after a successful load. The finished flag, shared by notifyFailure and notifyClosed,
 * lets only one of failure or close reach the AdListener for each adapter.
 */
package ad.pangle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.format.LogWriter;
import ad.core.AdAdapter;
import app.lifecycle.SdkUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.solroto.adsdk.adapter.chuanshanjia.helper.CSJAdHelper;

public class SplashAdapter extends AdAdapter {

    public static final int DEFAULT_CODE = 0;

    public Handler handler = new Handler(Looper.getMainLooper());
    public final String codeId;
    public View splashView;
    public TTAdNative adNative;
    public Context context;
    /**
     * Passed to loadSplashAd as the load timeout in milliseconds.
     */
    public int timeoutMillis = 3000;
    public boolean finished;

    public SplashAdapter(Context context, String appId, String codeId) {
        super();
        setAdSourcePlatform(15);

        CSJAdHelper.INSTANCE.init(context, appId);
        this.context = context;
        this.codeId = codeId;
    }

    public static void notifyFailure(SplashAdapter adapter, int code, String msg) {
        // The check and set run under the adapter's lock so two racing callers deliver a single
        // result; the listener call itself runs outside the lock.
        synchronized (adapter) {
            if (adapter.finished) {
                return;
            }
            adapter.finished = true;
        }
        if (adapter.getAdListener() != null) {
            LogWriter.notifyResult(code, msg, adapter.getAdListener());
        }
    }

    public static void notifyClosed(SplashAdapter adapter) {
        synchronized (adapter) {
            if (adapter.finished) {
                return;
            }
            adapter.finished = true;
        }
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdClose();
        }
    }


    @Override
    public void loadAd() {
        // The SDK loader is created once and reused across loads.
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }

        // The requested image size is the full screen, with width from the display metrics and
        // height from SdkUtils.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(
                        context.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                        SdkUtils.getScreenHeight(context));

        AdSlot adSlot = builder.build();
        TTAdNative adNative = this.adNative;
        if (adNative != null) {
            adNative.loadSplashAd(adSlot, new SplashLoadListener(this), timeoutMillis);
        }
    }

    @Override
    public void show(@NonNull ViewGroup container) {
        // Before a successful load splashView is null and the container is left as it is;
        // otherwise existing children are removed so the splash is its only child.
        if (splashView != null) {
            container.removeAllViews();
            container.addView(splashView);
        }
    }

    @Override
    public void destroy() {
    }
}
