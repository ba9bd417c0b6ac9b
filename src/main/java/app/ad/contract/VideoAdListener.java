package app.ad.contract;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public interface VideoAdListener extends AdCallbackHub, AdStateListener {
    void onPlayProgress(RefreshHeader adInstance, int played, int duration);
    void onPlayPaused(RefreshFooter adSource, int played, int duration);
    void onFocusChanged(RefreshFooter adSource, boolean hasFocus);
    void onPlayAdvanced(RefreshHeader adInstance, int played, int duration);
    void onPlayFinished(RefreshFooter adSource, boolean success, float completeRatio, int stayDuration, int played, int duration);
    void onPlayStopped(RefreshHeader adInstance, boolean success, float completeRatio, int stayDuration, int played, int duration);
    void onPlayRetry(RefreshFooter adSource, int loops, int errorCode);
    void onVisibilityChanged(RefreshHeader adInstance, boolean effective);
}
