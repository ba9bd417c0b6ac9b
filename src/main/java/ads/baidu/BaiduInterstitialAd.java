/*
 * Wraps Baidu SDK interstitial and full-screen video ads behind the AdAdapter contract. The
 * constructor initializes the SDK and creates a main-looper Handler. loadAd or loadFullScreenAD
 * then builds the matching SDK object, attaches a listener and starts the load, and the matching
 * show method displays the result. Each SDK callback that reaches the adapter listener is reposted
 * to the main thread and skipped when no listener is set. SDK failures become an AdFailure with
 * code -1, and exposures report a price of 0.0.
 */
package ads.baidu;

import app.format.LogWriter;

import ad.core.AdAdapter;

import ad.core.AdFailure;

import app.ad.util.AdUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;

import sdk.AdSdkInitializer;

/**
 * 百度插屏广告
 */
public class BaiduInterstitialAd extends AdAdapter {
    
    static {
        AdUtils.decodeBase64Utf8("");
    }
    
    /**
     * Tag shared by every Log call in both ad flows.
     */
    public  static final String TAG = BaiduInterstitialAd.class.getSimpleName();
    public        InterstitialAd     interstitialAd;
    public        FullScreenVideoAd  fullScreenAd;
    public        Activity           activity;
    public        String             adSlotId; // 广告位id
    /**
     * Bound to the main looper, so listener calls run on the UI thread whatever thread the SDK
     * calls back on.
     */
    public  final Handler            mainHandler;
    
    public BaiduInterstitialAd(Activity activity, String appId, String adSlotId) {
        super();
        setAdSourcePlatform(22);
        this.activity = activity;
        this.adSlotId = adSlotId;
        
        // Runs before any ad object exists, because loadAd and loadFullScreenAD build their SDK
        // objects from this same activity.
        AdSdkInitializer.init(activity, appId);
        
        mainHandler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public void destroy() {
        // Guards a destroy that happens before loadAd has created the interstitial.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
    
    /**
     * Each call replaces interstitialAd with a fresh instance and listener. The fetch is
     * asynchronous, and onAdReady marks the point from which show(Activity) will display it.
     */
    @Override
    public void loadAd() {
        // 创建插屏广告实例
        interstitialAd = new InterstitialAd(activity, adSlotId);
        
        // 注册广告加载监听器
        interstitialAd.setListener(new InterstitialAdListener() {
            // 广告流程回调接口
            @Override
            public void onAdReady() {
                Log.i(TAG, AdUtils.decodeBase64Utf8(""));
                // getAdListener is read inside run, so the null check applies to the listener
                // present when the post is delivered.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            getAdListener().onAdLoaded();
                        }
                    }
                });
            }
            
            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG, AdUtils.decodeBase64Utf8("") + reason);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            // The SDK reason string is passed through unchanged, with the fixed
                            // code -1.
                            getAdListener().onAdResult(new AdFailure(-1, reason));
                        }
                    }
                });
            }
            
            @Override
            public void onAdPresent() {
                Log.i(TAG, AdUtils.decodeBase64Utf8(""));
    
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            // Presentation is reported as a price of 0.0, because no price is read
                            // from the SDK in this flow.
                            getAdListener().onAdPrice(0.0);
                        }
                    }
                });
            }
            
            @Override
            public void onAdDismissed() {
                Log.i(TAG, AdUtils.decodeBase64Utf8(""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            getAdListener().onAdClose();
                        }
                    }
                });
            }
            
            @Override
            public void onAdClick(InterstitialAd ad) {
                Log.i(TAG, AdUtils.decodeBase64Utf8(""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            getAdListener().onAdClick();
                        }
                    }
                });
            }
        });
        
        // Starts the load only after the listener is attached, so the listener is in place before
        // any callback can fire.
        interstitialAd.loadAd();
    }
    
    @Override
    public void loadFullScreenAD() {
        // The listener is handed to the constructor here, instead of through setListener as in the
        // interstitial flow.
        fullScreenAd = new FullScreenVideoAd(activity, adSlotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 视频缓存成功的回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                Log.d(TAG, AdUtils.decodeBase64Utf8(""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            // Loaded is signalled once the video is cached, not from onAdLoaded
                            // below, which does nothing.
                            getAdListener().onAdLoaded();
                        }
                    }
                });
            }

            /**
             * 视频缓存失败的回调
             */
            @Override
            public void onVideoDownloadFailed() {
                Log.d(TAG, AdUtils.decodeBase64Utf8(""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            // A cache failure is routed through LogWriter.notifyResult with code
                            // -2 rather than through onAdResult.
                            LogWriter.notifyResult(-2,
                                    "", getAdListener());
                        }
                    }
                });
            }

            /**
             * 视频播放完成的回调
             */
            @Override
            public void playCompletion() {
                // Playback completion is only logged and is not forwarded to the listener.
                Log.d(TAG, AdUtils.decodeBase64Utf8(""));
            }

            /**
             * 广告页面曝光的回调
             */
            @Override
            public void onAdShow() {
                Log.d(TAG, AdUtils.decodeBase64Utf8(""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            // Exposure reports a price of 0.0, the same as onAdPresent in the
                            // interstitial flow.
                            getAdListener().onAdPrice(0.0);
                        }
                    }
                });
            }

            /**
             * 广告被点击的回调
             */
            @Override
            public void onAdClick() {
                Log.d(TAG, AdUtils.decodeBase64Utf8(""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            getAdListener().onAdClick();
                        }
                    }
                });
            }

            /**
             * 广告被关闭的回调
             * @param progress 广告关闭时的播放进度值
             */
            @Override
            public void onAdClose(float progress) {
                Log.d(TAG, AdUtils.decodeBase64Utf8(""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdListener() != null){
                            // The progress value is not forwarded, so the listener sees the same
                            // close event as in the interstitial flow.
                            getAdListener().onAdClose();
                        }
                    }
                });
            }

            /**
             * 广告加载失败或广告物料请求失败、广告播放出错等失败的回调
             * @param msg 错误信息
             */
            @Override
            public void onAdFailed(String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The log is written inside the posted runnable, so it appears on the main
                        // thread after the failure is queued.
                        Log.d(TAG, AdUtils.decodeBase64Utf8("") + msg);
                        if (getAdListener() != null){
                            getAdListener().onAdResult(new AdFailure(-1, msg));
                        }
                    }
                });
            }

            /**
             * 广告填充成功的回调
             */
            @Override
            public void onAdLoaded() {
            }

            /**
             * 广告被跳过的回调
             * @param progress 当前的播放进度
             */
            @Override
            public void onAdSkip(float progress) {
                Log.d(TAG, AdUtils.decodeBase64Utf8(""));
            }
        });

        // As in loadAd, the load starts after the listener is in place.
        fullScreenAd.load();
    }
    
    @Override
    public void show() {
        if (interstitialAd != null) {
            // Uses the activity captured at construction and, unlike show(Activity), does not
            // check isAdReady first.
            interstitialAd.showAd(activity);
        }
    }
    
    @Override
    public void showFullScreenAD(Activity activity) {
        if (fullScreenAd != null) {
            // Does nothing until loadFullScreenAD has created the video ad.
            fullScreenAd.show();
        }
    }
    
    @Override
    public void show(Activity activity) {
        // A call made before onAdReady does nothing and sends no callback, so callers must wait
        // for onAdLoaded.
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.showAd(activity);
        }
    }
}
