/*
 * Runnable posted by the splash adapter after a failure; on the main thread it hands the code and
 * message to LogWriter.notifyResult with the adapter's ad listener, if one is set.
 */
package app.ads.splash;

import app.format.LogWriter;

/**
 * 失败后切回主线程上报。
 */
public final class SplashErrorTask implements Runnable {
    public final SplashAdapter adapter;
    public final int code;
    public final String message;

    public SplashErrorTask(SplashAdapter adapter, int code, String message) {
        this.adapter = adapter;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        if (adapter.getAdListener() != null) {
            LogWriter.notifyResult(code, message, adapter.getAdListener());
        }
    }
}
