package app.ad.contract;

import api.AdInstance;
import api.AdSource;

public interface VideoAdListener extends AdCallbackHub, AdStateListener {
    void onPlayProgress(AdInstance adInstance, int played, int duration);
    void onPlayPaused(AdSource adSource, int played, int duration);
    void onFocusChanged(AdSource adSource, boolean hasFocus);
    void onPlayAdvanced(AdInstance adInstance, int played, int duration);
    void onPlayFinished(AdSource adSource, boolean success, float completeRatio, int stayDuration, int played, int duration);
    void onPlayStopped(AdInstance adInstance, boolean success, float completeRatio, int stayDuration, int played, int duration);
    void onPlayRetry(AdSource adSource, int loops, int errorCode);
    void onVisibilityChanged(AdInstance adInstance, boolean effective);
}
