/*
 * Runnable that the reward listener posts to the main thread on failure; it passes the message
 * with code -1 to the adapter's ad listener when one is set.
 */
package app.ads.reward;

import app.format.LogWriter;

/**
 * 广告请求失败后切回主线程上报回调。
 */
public final class AdFailedNotifier implements Runnable {
    public final RewardVideoListener listener;
    public final String message;

    public AdFailedNotifier(RewardVideoListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        if (listener.adapter.getAdListener() != null) {
            LogWriter.notifyResult(-1, message, listener.adapter.getAdListener());
        }
    }
}
